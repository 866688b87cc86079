package com.mintegral.msdk.rover;

/**
 * The rover report address; CommonConstants.refreshUrls builds it from the one server base address.
 */
public class RoverConstants {
    public static String ROVER_URL = "";
}
