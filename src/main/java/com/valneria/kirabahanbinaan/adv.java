/*
 * Holds ad unit ids as public static strings; UkurTanah reads banner_ads_id to build its banner.
 */
package com.valneria.kirabahanbinaan;

public class adv {

    public static String banner_ads_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String Interstitial_ads_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String open_ads_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

}
