/* Stand-in for the mediation host (not served): the host's stats manager, which adverts are given. */
package com.tapdaq.sdk.analytics;

public class TMStatsManager {
}
