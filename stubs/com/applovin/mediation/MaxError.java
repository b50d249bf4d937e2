// Stand-in for the AppLovin MAX SDK: no ads are ever served.
package com.applovin.mediation;

/** Why an ad did not load or show. */
public final class MaxError {
    /** The code reported when there is no ad to show. */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
