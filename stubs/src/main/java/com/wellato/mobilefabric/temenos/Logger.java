// Stand-in for the host's logging SDK, writing through java.util.logging.
package com.wellato.mobilefabric.temenos;

import java.util.logging.Level;

public class Logger {

    public static final Level T = Level.FINE;

    private final java.util.logging.Logger logger;

    private Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }

    public Logger D() {
        return this;
    }

    public void debugLog(Level level, String message) {
        logger.log(level, message);
    }
}
