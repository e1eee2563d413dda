/*
 * Carries the outcome of an update check: a status code, plus the server reply and the listed flag
 * when an update is offered.
 */
package com.qm.calendar.update.module.updatecheck;

public class UpdateResult {
    private int status;
    private UpdateResponse response;
    private boolean listed = false;

    /**
     * Used for outcomes without a reply; response stays null and listed stays false.
     */
    public UpdateResult(int status) {
        this.status = status;
    }

    public UpdateResult(int status, UpdateResponse response, boolean listed) {
        this.status = status;
        this.response = response;
        this.listed = listed;
    }

    public UpdateResponse getResponse() {
        return response;
    }

    public boolean isListed() {
        return listed;
    }

    public int getStatus() {
        return status;
    }
}
