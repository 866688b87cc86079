package com.mintegral.msdk.rover;

import com.mintegral.msdk.base.common.net.ResponseListener;

import org.json.JSONObject;

/**
 * Gets the JSON answer to ReportSender.reportRover.
 */
public interface RoverCallback extends ResponseListener<JSONObject> {
}
