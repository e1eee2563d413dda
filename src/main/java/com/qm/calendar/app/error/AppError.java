/*
 * Unchecked Error that carries only a message; catch (Exception) blocks do not catch it.
 */
package com.qm.calendar.app.error;

public class AppError extends Error {
    public AppError(String message) {
        super(message);
    }

}
