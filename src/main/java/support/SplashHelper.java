package support;

/**
 * Helper held by SplashActivity for the length of the splash. The splash calls nothing on it.
 */
public class SplashHelper {
}
