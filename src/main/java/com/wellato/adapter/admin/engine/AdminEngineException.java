/*
 * A checked exception that carries an AdminEngineErrorCode; its message is the code's message, or
 * that message plus ": " and a detail, as in "The admin API call failed: 404 Unknown rule
 * shipping".
 */
package com.wellato.adapter.admin.engine;

public class AdminEngineException extends Exception {

    private final AdminEngineErrorCode errorCode;

    public AdminEngineException(AdminEngineErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public AdminEngineException(AdminEngineErrorCode errorCode, String detail) {
        super(errorCode.getMessage() + ": " + detail);
        this.errorCode = errorCode;
    }

    public AdminEngineErrorCode getErrorCode() {
        return errorCode;
    }
}
