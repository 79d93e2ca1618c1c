/*
 * Wraps an Android MediaPlayer so that its five callback kinds (buffering, completion, error,
 * prepared, video size) first reach one private dispatcher instead of the caller's listeners. The
 * constructor registers that dispatcher with the base player, and the overridden setters only
 * record listeners in it. When the base player fires an event, the dispatcher forwards it to the
 * recorded listener, or else stores the latest such event and replays it once from the matching
 * setter. release() releases the base player and then drops all recorded listeners, leaving any
 * stored events in place.
 */
package unnamed;

import android.media.MediaPlayer;
import com.syvetor.vipgift.StringDecoder;

/**
 * MediaPlayer that dispatches its callbacks through a single internal listener.
 * <p>
 * An event that arrives while no listener of its kind is set is kept and handed
 * to the next listener of that kind as soon as it is set.
 */
public class TimedMediaPlayer extends MediaPlayer {

    /**
     * Shared by every setter, by release() and by the base player's callbacks; it holds all
     * listener and stored-event state for this player.
     */
    private final ListenerDispatcher dispatcher;

    /**
     * The super calls are needed because the overridden setters only update the dispatcher.
     * Calling them here would never register anything with the base MediaPlayer, so no callbacks
     * would arrive.
     */
    public TimedMediaPlayer() {

        this.dispatcher = new ListenerDispatcher();

        super.setOnBufferingUpdateListener(dispatcher);
        super.setOnCompletionListener(dispatcher);
        super.setOnVideoSizeChangedListener(dispatcher);
        super.setOnErrorListener(dispatcher);
        super.setOnPreparedListener(dispatcher);
    }

    /**
     * Like the other four setters, this never reaches the base player, which keeps the dispatcher
     * registered. If an event of this kind is stored, the new listener is called right away, on
     * the caller's thread.
     */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        long start = System.currentTimeMillis();
        this.dispatcher.setBufferingListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1678874356997L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        long start = System.currentTimeMillis();
        this.dispatcher.setCompletionListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1678874356997L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        long start = System.currentTimeMillis();
        this.dispatcher.setPreparedListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1678874356997L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        long start = System.currentTimeMillis();
        this.dispatcher.setVideoSizeListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1678874356997L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        long start = System.currentTimeMillis();
        this.dispatcher.setErrorListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1678874356997L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base player is released before the listeners are dropped, so a callback raised during
     * release can still reach a listener. Stored events are not cleared here.
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();
        super.release();
        this.dispatcher.clearListeners();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1678874356997L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives every callback from the base player. Each kind has one listener slot and one
     * stored-event slot, and these are plain fields with no locking. Callbacks and setters should
     * therefore run on the same thread.
     */
    private final static class ListenerDispatcher implements OnBufferingUpdateListener,
            OnCompletionListener, OnErrorListener, OnPreparedListener,
            OnVideoSizeChangedListener {
        /**
         * Null means no listener is set, and events of that kind are then stored instead of
         * delivered.
         */
        private OnBufferingUpdateListener bufferingListener;
        private OnCompletionListener completionListener;
        private OnErrorListener errorListener;
        private OnPreparedListener preparedListener;
        private OnVideoSizeChangedListener videoSizeListener;

        /**
         * Each slot holds at most one stored event, the most recent one of its kind. Null means
         * nothing is waiting.
         */
        private PendingEvent pendingCompletion;
        private PendingBufferingUpdate pendingBuffering;
        private PendingError pendingError;
        private PendingEvent pendingPrepared;
        private PendingVideoSize pendingVideoSize;

        /**
         * Replay needs both a stored event and a non-null listener. Setting null keeps the stored
         * event for a later listener. Example: updates of 40 and then 75 arrive with no listener,
         * so the slot holds 75. Setting listener l then calls l.onBufferingUpdate(mp, 75) once and
         * empties the slot. The slot is emptied only after the call returns, so if the listener
         * throws, the event stays stored.
         */
        private void setBufferingListener(OnBufferingUpdateListener listener) {
            long start = System.currentTimeMillis();
            this.bufferingListener = listener;
            if (pendingBuffering != null && listener != null) {
                listener.onBufferingUpdate(pendingBuffering.player, pendingBuffering.percent);
                pendingBuffering = null;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void setCompletionListener(OnCompletionListener listener) {
            long start = System.currentTimeMillis();
            this.completionListener = listener;
            if (pendingCompletion != null && listener != null) {
                listener.onCompletion(pendingCompletion.player);
                pendingCompletion = null;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The replay passes the player reference that was stored when onPrepared fired, not the
         * current wrapper.
         */
        private void setPreparedListener(OnPreparedListener listener) {
            long start = System.currentTimeMillis();
            this.preparedListener = listener;
            if (pendingPrepared != null && listener != null) {
                listener.onPrepared(pendingPrepared.player);
                pendingPrepared = null;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void setVideoSizeListener(OnVideoSizeChangedListener listener) {
            long start = System.currentTimeMillis();
            this.videoSizeListener = listener;
            if (pendingVideoSize != null && listener != null) {
                listener.onVideoSizeChanged(pendingVideoSize.player, pendingVideoSize.width, pendingVideoSize.height);
                pendingVideoSize = null;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The boolean returned by a replayed onError is ignored, because the base player already
         * received false when the error was first stored.
         */
        private void setErrorListener(OnErrorListener listener) {
            long start = System.currentTimeMillis();
            this.errorListener = listener;
            if (pendingError != null && listener != null) {
                listener.onError(pendingError.player, pendingError.what, pendingError.extra);
                pendingError = null;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A set listener gets the call directly. Otherwise the stored object is reused and
         * overwritten, so only the latest percent survives. The log line runs in both cases.
         */
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            long start = System.currentTimeMillis();
            if (this.bufferingListener != null) {
                this.bufferingListener.onBufferingUpdate(mp,
                        percent);
            } else {
                if (pendingBuffering == null) {
                    pendingBuffering = new PendingBufferingUpdate();
                }
                pendingBuffering.player = mp;
                pendingBuffering.percent = percent;
            }
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + percent);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any number of completions with no listener collapse into one stored event, so a later
         * listener sees a single completion.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            long start = System.currentTimeMillis();
            if (this.completionListener != null) {
                this.completionListener.onCompletion(mp);
            } else {
                if (pendingCompletion == null)
                    pendingCompletion = new PendingEvent();
                pendingCompletion.player = mp;
            }
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The error is logged before either path, so it is recorded even when it is only stored.
         */
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            long start = System.currentTimeMillis();
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            if (this.errorListener != null) {
                // The listener's result is passed back to the base player unchanged, so the
                // listener decides whether the error counts as handled.
                boolean result = this.errorListener.onError(mp, what, extra);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1678874356996L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // With no listener, the what and extra codes overwrite any earlier stored error, so
            // only the last error is replayed.
            if (pendingError == null) pendingError = new PendingError();
            pendingError.player = mp;
            pendingError.what = what;
            pendingError.extra = extra;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false tells Android's MediaPlayer that the error was not handled. The
            // platform then calls the completion callback, which reaches this dispatcher's
            // onCompletion and is delivered or stored like any other completion.
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            long start = System.currentTimeMillis();
            if (this.preparedListener != null) {
                this.preparedListener.onPrepared(mp);
            } else {
                if (pendingPrepared == null) pendingPrepared = new PendingEvent();
                pendingPrepared.player = mp;
            }
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Width and height are stored together, so a replay delivers the last pair reported, never
         * a mix of two reports.
         */
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            long start = System.currentTimeMillis();
            if (this.videoSizeListener != null) {
                this.videoSizeListener.onVideoSizeChanged(mp, width, height);
            } else {
                if (pendingVideoSize == null) {
                    pendingVideoSize = new PendingVideoSize();
                }
                this.pendingVideoSize.player = mp;
                this.pendingVideoSize.width = width;
                this.pendingVideoSize.height = height;
            }
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Only the listener slots are nulled. Stored events stay, and any callback that arrives
         * afterwards is stored rather than delivered.
         */
        private void clearListeners() {
            long start = System.currentTimeMillis();
            this.bufferingListener = null;
            this.errorListener = null;
            this.preparedListener = null;
            this.completionListener = null;
            this.videoSizeListener = null;
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1678874356996L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holds the player reference of a stored event. Completion and prepared events need nothing
     * more, and the subclasses add each kind's extra arguments.
     */
    private static class PendingEvent {

        protected MediaPlayer player;
    }

    /**
     * Holds the buffering percent exactly as the base player reported it.
     */
    private static final class PendingBufferingUpdate extends PendingEvent {
        private int percent;
    }

    /**
     * Holds the two error codes, passed through unchanged on replay.
     */
    private static final class PendingError extends PendingEvent {
        private int what;
        private int extra;
    }

    /**
     * Holds the video dimensions exactly as reported, including zero if the base player reports
     * zero.
     */
    private static final class PendingVideoSize extends PendingEvent {
        private int width;
        private int height;
    }
}
