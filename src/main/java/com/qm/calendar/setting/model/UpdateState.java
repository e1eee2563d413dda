/*
 * Mutable holder pairing the next version name with whether an update is needed.
 */
package com.qm.calendar.setting.model;

public class UpdateState {
    public String nextVersion;
    public boolean needUpdate;

    public UpdateState(String nextVersion, boolean needUpdate) {
        this.nextVersion = nextVersion;
        this.needUpdate = needUpdate;
    }
}
