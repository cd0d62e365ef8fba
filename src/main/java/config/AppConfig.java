package config;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings read by the payment screens.
 */
public class AppConfig {

    /**
     * First six digits of the Maestro cards that CollectCardInfoFragment tags "SMAE".
     */
    public static final List<String> maestroPrefixes = new ArrayList<>();

    /**
     * Passed to the Telr payment screen with each request.
     */
    public static boolean securityEnabled = true;
}
