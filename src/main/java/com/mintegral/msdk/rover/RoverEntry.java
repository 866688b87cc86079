package com.mintegral.msdk.rover;

import org.json.JSONObject;

/**
 * One redirect-tracking ("rover") event of a campaign, as ReportSender.reportRover sends it.
 */
public interface RoverEntry {
    JSONObject toJson();
}
