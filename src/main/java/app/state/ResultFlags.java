/*
 * One static flag, shared across the process and false until something sets it.
 */
package app.state;

/**
 * Flags of the result screen.
 */
public class ResultFlags {
    public static boolean resultShown;
}
