/*
 * Stand-in for the measurement library's session registry (not served, not in the tree): the
 * running sessions, read by the tree's ScreenStateMonitor, which runs while any session runs.
 */
package com.iab.omid.library.mintegral.internal;

import com.iab.omid.library.mintegral.adsession.InternalAdSession;

import java.util.ArrayList;
import java.util.Collection;

public final class AdSessionRegistry {
    private static final AdSessionRegistry instance = new AdSessionRegistry();

    private final ArrayList<InternalAdSession> sessions = new ArrayList<InternalAdSession>();

    public static AdSessionRegistry getInstance() {
        return instance;
    }

    public Collection<InternalAdSession> getAdSessions() {
        return new ArrayList<InternalAdSession>(sessions);
    }

    public void sessionStarted(InternalAdSession session) {
        sessions.add(session);
        if (sessions.size() == 1) {
            ScreenStateMonitor.getInstance().start();
        }
    }

    public void sessionFinished(InternalAdSession session) {
        if (sessions.remove(session) && sessions.isEmpty()) {
            ScreenStateMonitor.getInstance().stop();
        }
    }
}
