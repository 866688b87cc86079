/*
 * Sends a request Bundle to another package and blocks until a reply Bundle arrives or the wait
 * fails. sendRequest picks one of two routes by the cached version code: a queued route through
 * RequestQueue, or direct messaging through sendRequestWithRetry and sendAndAwait. On the direct
 * route, sendAndAwait files a TaskCompletionSource under a fresh numeric id in pendingResponses.
 * It then sends the intent through a learned remote messenger or as a broadcast or service start,
 * and waits up to 30 seconds. Replies reach dispatchResponse on the main looper, which finds the
 * request id in the reply and completes the matching source through completePendingRequest.
 */
package com.google.firebase.iid;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.collection.SimpleArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.concurrent.GuardedBy;

final class IpcRequestClient {
    /**
     * Maps each request id string to the task its caller waits on. All access synchronizes on this
     * map object itself.
     */
    @GuardedBy("responseCallbacks")
    private final SimpleArrayMap<String, TaskCompletionSource<Bundle>> pendingResponses;
    private final Context context;
    private final InstanceIdHelper config;
    /**
     * Learned from incoming replies in dispatchResponse. Once set, later requests go straight to
     * it instead of through an intent.
     */
    private Messenger remoteMessenger;
    /**
     * Also learned from replies. It is used only when remoteMessenger is null.
     */
    private IpcMessage remoteCallback;
    /**
     * Bound to a handler on the main looper, so replies are handled there. It is attached to every
     * outgoing request under the reply-target key.
     */
    private Messenger replyMessenger;
    /**
     * Static, so one PendingIntent is shared by all instances in the process. It is created lazily
     * on first use.
     */
    private static PendingIntent pendingReplyIntent;
    /**
     * Process-wide counter that makes request ids "0", "1", "2" and so on.
     */
    private static int requestCounter;

    public IpcRequestClient(Context context, InstanceIdHelper config) {
        this.pendingResponses = new SimpleArrayMap<>();
        this.context = context;
        this.config = config;
        // Replies are delivered on the main thread while callers block in Tasks.await. Tasks.await
        // rejects the main thread, so sendRequest must be called from a worker thread.
        this.replyMessenger = new Messenger(new ResponseHandler(this, Looper.getMainLooper()));
    }

    /**
     * Handles one incoming Message. Anything whose obj is not an Intent is logged and dropped.
     * First it records any Messenger or IpcMessage that the reply carries under the reply-target
     * key. Then it processes only intents with the expected action, and logs any other action.
     */
    private final void dispatchResponse(Message message) {
        if (message != null && message.obj instanceof Intent) {
            Intent messageIntent = (Intent) message.obj;
            // The custom class loader must be set before reading parcelable extras, so an
            // IpcMessage target can be unparceled.
            messageIntent.setExtrasClassLoader(new IpcMessage.ExtrasClassLoader());
            if (messageIntent.hasExtra(androidx.browser.R.dimen.DhViwWjaeLYLH)) {
                Parcelable replyTarget = messageIntent.getParcelableExtra(androidx.browser.R.dimen.DhViwWjaeLYLH);
                if (replyTarget instanceof IpcMessage) {
                    this.remoteCallback = (IpcMessage) replyTarget;
                }

                if (replyTarget instanceof Messenger) {
                    this.remoteMessenger = (Messenger) replyTarget;
                }
            }

            Intent response = (Intent) message.obj;
            String action = response.getAction();
            if (!androidx.browser.R.string.HiApXWaffcKJrD.equals(action)) {
                if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                    String logMessage = BrowserActionItem.BKeZgsoLiqGvqz;
                    String actionText = String.valueOf(action);
                    if (actionText.length() != 0) {
                        logMessage = logMessage.concat(actionText);
                    } else {
                        logMessage = new String(logMessage);
                    }

                    Log.d(BrowserActionsIntent.aRkkQcI, logMessage);
                }

            } else {
                // The error text is read from one extra and, if that is absent, from a second one.
                String error = response.getStringExtra(androidx.browser.R.drawable.JvFXlCBu);
                if (error == null) {
                    error = response.getStringExtra(androidx.asynclayoutinflater.R.attr.KoLasWSDrD);
                }

                String requestId;
                Bundle extras;
                if (error != null) {
                    // The error must fully match the pattern: group 1 is the request id and group
                    // 2 the error code. The code replaces the full error text under the error key
                    // before the request completes. Errors that do not match are only logged, so
                    // their waiter runs into the 30-second timeout.
                    Matcher matcher = Pattern.compile(CustomTabsClient.teL).matcher(error);
                    if (!matcher.matches()) {
                        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                            String logMessage = CustomTabsIntent.Builder.QHxoLm;
                            String errorText = String.valueOf(error);
                            if (errorText.length() != 0) {
                                logMessage = logMessage.concat(errorText);
                            } else {
                                logMessage = new String(logMessage);
                            }

                            Log.d(BrowserActionsIntent.aRkkQcI, logMessage);
                        }

                    } else {
                        requestId = matcher.group(1);
                        String errorCode = matcher.group(2);
                        extras = response.getExtras();
                        extras.putString(androidx.browser.R.drawable.JvFXlCBu, errorCode);
                        this.completePendingRequest(requestId, extras);
                    }
                } else {
                    // Success path. A reply with neither an error nor a registration id is logged
                    // as a warning and answers no request.
                    String registrationId = response.getStringExtra(CustomTabsIntent.Builder.rIXqMfnSdgHDKgL);
                    if (registrationId == null) {
                        String extrasText = String.valueOf(response.getExtras());
                        extrasText = (new StringBuilder(49 + String.valueOf(extrasText).length())).append(androidx.browser.R.attr.iYQr).append(extrasText).toString();
                        Log.w(BrowserActionsIntent.aRkkQcI, extrasText);
                    } else {
                        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                            String logMessage = CustomTabsCallback.WObUrn;
                            String idText = String.valueOf(registrationId);
                            if (idText.length() != 0) {
                                logMessage = logMessage.concat(idText);
                            } else {
                                logMessage = new String(logMessage);
                            }

                            Log.d(BrowserActionsIntent.aRkkQcI, logMessage);
                        }

                        // Ids starting with this constant carry a request id; sendAndAwait appends
                        // the same constant to its tagged id. After the split, there must be more
                        // than three parts and part 1 must equal a fixed marker, otherwise the
                        // reply is dropped. For example, a split of four parts whose part 1 is the
                        // marker and part 2 is "7" completes request "7", with part 3 as the id.
                        if (registrationId.startsWith(androidx.asynclayoutinflater.R.color.iSPHsXUf)) {
                            String[] parts = registrationId.split(Field.PcHnVnGhEqz);
                            if (parts.length <= 3 || !androidx.asynclayoutinflater.R.id.tDca.equals(parts[1])) {
                                String prefix = CustomTabsIntent.Builder.gVV;
                                String idText = String.valueOf(registrationId);
                                String logMessage = idText.length() != 0 ? prefix.concat(idText) : new String(prefix);
                                Log.w(BrowserActionsIntent.aRkkQcI, logMessage);
                                return;
                            }

                            requestId = parts[2];
                            String rawId = parts[3];
                            String cleanedId = rawId;
                            // Drops exactly the first character when the value starts with this
                            // constant.
                            if (rawId.startsWith(androidx.asynclayoutinflater.R.drawable.uRFNWk)) {
                                cleanedId = rawId.substring(1);
                            }

                            // putExtra returns the same intent, so this overwrites the
                            // registration id in response and completes with its extras.
                            Intent updated = response.putExtra(CustomTabsIntent.Builder.rIXqMfnSdgHDKgL, cleanedId);
                            this.completePendingRequest(requestId, updated.getExtras());
                        } else {
                            // An untagged id cannot be tied to one request, so every pending
                            // request completes with the same extras. The loop walks downward
                            // because completePendingRequest removes entries, which keeps the
                            // lower indices valid. The nested synchronized block on the same map
                            // is fine because Java monitors are reentrant.
                            synchronized (this.pendingResponses) {
                                for (int i = this.pendingResponses.size() - 1; i >= 0; --i) {
                                    requestId = this.pendingResponses.keyAt(i);
                                    this.completePendingRequest(requestId, response.getExtras());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Log.w(BrowserActionsIntent.aRkkQcI, androidx.browser.R.integer.JiOfYzkkD);
        }
    }

    /**
     * Static and synchronized, so the shared PendingIntent is built once per process. It uses
     * request code 0 and flags 0 on an empty intent bound only to a package. The same instance is
     * attached to every request under a fixed extra.
     */
    private static synchronized void attachReplyPendingIntent(Context context, Intent intent) {
        if (pendingReplyIntent == null) {
            Intent emptyIntent = new Intent();
            emptyIntent.setPackage(BrowserActionsFallbackMenuView.pqHkIodQEQPxA);
            pendingReplyIntent = PendingIntent.getBroadcast(context, 0, emptyIntent, 0);
        }

        intent.putExtra(androidx.asynclayoutinflater.R.dimen.ZKKBfjwrxhLXCms, pendingReplyIntent);
    }

    /**
     * Removing the entry and setting the result under one lock means a second reply for the same
     * id finds nothing and is only logged. Without the removal, a TaskCompletionSource would be
     * set twice, which throws. Replies that come after sendAndAwait stopped waiting also land in
     * the log branch.
     */
    private final void completePendingRequest(String requestId, Bundle result) {
        synchronized (this.pendingResponses) {
            TaskCompletionSource<Bundle> source = this.pendingResponses.remove(requestId);
            if (source == null) {
                String tag = BrowserActionsIntent.aRkkQcI;
                String logMessage = androidx.asynclayoutinflater.R.drawable.SSIrGkZpWqA;
                String idText = String.valueOf(requestId);
                if (idText.length() != 0) {
                    logMessage = logMessage.concat(idText);
                } else {
                    logMessage = new String(logMessage);
                }

                Log.w(tag, logMessage);
                return;
            }

            source.setResult(result);
        }
    }

    /**
     * When the cached version code is at least 12000000, the request goes through RequestQueue
     * with what code 1 and blocks there. An interrupt or failure returns null, except a
     * RequestException with error code 4, which falls back to direct messaging. At 11999999 or
     * below, direct messaging is always used.
     */
    final Bundle sendRequest(Bundle extras) throws IOException {
        if (this.config.getCachedVersionCode() >= 12000000) {
            Task<Bundle> task = RequestQueue.getInstance(this.context).enqueue(1, extras);
            try {
                return Tasks.await(task);
            } catch (InterruptedException | ExecutionException e) {
                String tag = BrowserActionsIntent.aRkkQcI;
                if (Log.isLoggable(tag, 3)) {
                    String errorText = String.valueOf(e);
                    Log.d(tag, (new StringBuilder(22 + String.valueOf(errorText).length())).append(androidx.asynclayoutinflater.R.GchncXCj).append(errorText).toString());
                }

                if (e.getCause() instanceof RequestException && ((RequestException) e.getCause()).getErrorCode() == 4) {
                    return this.sendRequestWithRetry(extras);
                } else {
                    return null;
                }
            }
        } else {
            return this.sendRequestWithRetry(extras);
        }
    }

    /**
     * A reply whose extras still hold the reply-target key is not taken as an answer. The request
     * is sent once more, which can now go through the target dispatchResponse just stored. If the
     * second reply also holds the key, null is returned, so there are at most two sends.
     */
    private final Bundle sendRequestWithRetry(Bundle extras) throws IOException {
        Bundle response = this.sendAndAwait(extras);
        if (response != null && response.containsKey(androidx.browser.R.dimen.DhViwWjaeLYLH)) {
            response = this.sendAndAwait(extras);
            if (response != null && response.containsKey(androidx.browser.R.dimen.DhViwWjaeLYLH)) {
                response = null;
            }
        }

        return response;
    }

    /**
     * Synchronized so concurrent callers never get the same id. Past Integer.MAX_VALUE the counter
     * wraps to negative values.
     */
    private static synchronized String nextRequestId() {
        int id = requestCounter;
        requestCounter = id + 1;
        return Integer.toString(id);
    }

    /**
     * Registers the waiter before sending, so a fast reply always finds its entry. Transport type
     * 0 is rejected with an IOException after the entry is undone. Otherwise it builds the intent,
     * sends it, and waits up to 30 seconds.
     */
    private final Bundle sendAndAwait(Bundle extras) throws IOException {
        String requestId = nextRequestId();
        TaskCompletionSource<Bundle> source = new TaskCompletionSource<>();
        synchronized (this.pendingResponses) {
            this.pendingResponses.put(requestId, source);
        }

        if (this.config.getTransportType() == 0) {
            synchronized (this.pendingResponses) {
                this.pendingResponses.remove(requestId);
            }
            throw new IOException(BrowserActionsIntent.Builder.RDCUnZGWnbMWze);
        }

        Intent request = new Intent();
        request.setPackage(androidx.browser.R.color.nAUuLULOw);
        // Type 2 uses one action and a broadcast later. Any other nonzero type uses the other
        // action and startService.
        if (this.config.getTransportType() == 2) {
            request.setAction(androidx.asynclayoutinflater.R.dimen.qUijJzCFc);
        } else {
            request.setAction(androidx.browser.R.integer.NhiClFfGagbmHeO);
        }

        request.putExtras(extras);
        attachReplyPendingIntent(this.context, request);
        // Wraps the request id between two constants. dispatchResponse later splits a registration
        // id on a separator to recover the request id.
        String taggedId = new StringBuilder(5 + String.valueOf(requestId).length()).append(androidx.asynclayoutinflater.R.style.OMQgaaiS).append(requestId).append(androidx.asynclayoutinflater.R.color.iSPHsXUf).toString();
        request.putExtra(androidx.browser.R.drawable.CGayUqIp, taggedId);
        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            String extrasText = String.valueOf(request.getExtras());
            String logMessage = new StringBuilder(8 + String.valueOf(extrasText).length()).append(BrowserActionItem.TUP).append(extrasText).toString();
            Log.d(BrowserActionsIntent.aRkkQcI, logMessage);
        }

        Messenger reply = this.replyMessenger;
        // This is the same key dispatchResponse reads, so the remote side can answer through
        // replyMessenger.
        request.putExtra(androidx.browser.R.dimen.DhViwWjaeLYLH, reply);
        // A messenger send skips the intent fallback; on failure the intent is used instead.
        dispatch: {
            // Prefers remoteMessenger over remoteCallback. A RemoteException is only logged and
            // falls through to the intent send below.
            if (this.remoteMessenger != null || this.remoteCallback != null) {
                Message outgoing = Message.obtain();
                outgoing.obj = request;

                try {
                    if (this.remoteMessenger != null) {
                        this.remoteMessenger.send(outgoing);
                    } else {
                        this.remoteCallback.send(outgoing);
                    }

                    break dispatch;
                } catch (RemoteException e) {
                    if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                        Log.d(BrowserActionsIntent.aRkkQcI, CustomTabsCallback.bOYqodahDKltESj);
                    }
                }
            }

            if (this.config.getTransportType() == 2) {
                this.context.sendBroadcast(request);
            } else {
                this.context.startService(request);
            }
        }

        Bundle response;
        try {
            // Interrupts and timeouts become an IOException with a fixed message; a failed task is
            // wrapped as the cause. The finally block removes the entry on every outcome, so a
            // late reply only reaches the log branch of completePendingRequest.
            response = Tasks.await(source.getTask(), 30000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | TimeoutException e) {
            Log.w(BrowserActionsIntent.aRkkQcI, androidx.asynclayoutinflater.R.BHhDwSZzHhknGQd);
            throw new IOException(AsyncLayoutInflater.GCwCxvjEcukjZf);
        } catch (ExecutionException e) {
            throw new IOException(e);
        } finally {
            synchronized (this.pendingResponses) {
                this.pendingResponses.remove(requestId);
            }
        }

        return response;
    }

    /**
     * Static entry point that forwards a received Message to dispatchResponse of the given client.
     */
    static void deliverResponse(IpcRequestClient client, Message message) {
        client.dispatchResponse(message);
    }
}
