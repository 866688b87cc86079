/* Stand-in for the mediation host (not served): one entry of the host's waterfall. */
package com.tapdaq.sdk.model.waterfall;

public class TDWaterfallItem {
}
