package com.huawei.cloudsop.tomcat.uds.net;

import com.huawei.cloudsop.tomcat.Utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import jnr.unixsocket.UnixServerSocketChannel;
import jnr.unixsocket.UnixSocketAddress;
import jnr.unixsocket.UnixSocketChannel;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.apache.tomcat.util.ExceptionUtils;
import org.apache.tomcat.util.collections.SynchronizedStack;
import org.apache.tomcat.util.net.AbstractEndpoint;
import org.apache.tomcat.util.net.NioEndpoint;

/**
 * Unix domain socket uses nio implementation
 *
 */
public class UnixNioEndpoint extends NioEndpoint {

    private static final Log LOGGER = LogFactory.getLog(UnixNioEndpoint.class);

    protected UnixServerSocketChannel unixServerSocketChnnel = null;

    private UnixSocketAddress unixSocketAddress;

    /**
     * Maximum time in milliseconds to wait for the acceptor to unlock
     */
    private static final int WAIT_UNLOCK = 1000;

    /**
     * Sleep interval in milliseconds while waiting
     */
    private static final int SLEEP_TIME = 5;

    /**
     * construction
     */
    public UnixNioEndpoint() {
        // init the poller
        try {
            setField(NioEndpoint.class, this, "poller", new Poller());
        } catch (IOException e) {
            LOGGER.error("poller init fail");
        }
    }

    @Override
    protected void unlockAccept() {
        boolean ulock = false;
        // Only a running acceptor can be blocked in accept(); otherwise there is nothing to wait
        // for.
        if (acceptor.getState() == org.apache.tomcat.util.net.Acceptor.AcceptorState.RUNNING) {
            ulock = true;
        }
        if (!ulock) {
            return;
        }
        // Waits up to about 1000 ms in 5 ms steps, about 200 checks, for the acceptor to leave
        // RUNNING; nothing is done to unblock accept() here.
        long wait = WAIT_UNLOCK; // ~ 1 sec;
        boolean flag;
        try {
            flag = acceptor.getState() == org.apache.tomcat.util.net.Acceptor.AcceptorState.RUNNING;
            while (flag) {
                Thread.sleep(SLEEP_TIME);
                wait -= SLEEP_TIME;
                flag = wait > 0 && acceptor.getState() == org.apache.tomcat.util.net.Acceptor.AcceptorState.RUNNING;
            }
        } catch (InterruptedException e) {
            logDebug("UnixNioEndpoint  unlock  failure !    unix :  " + this.unixSocketAddress.path(), e);
        }
    }

    @Override
    public void unbind() throws Exception {
        logDebug(" release  socket  " + this.getUnixSocketAddress().path());
        // The endpoint is stopped before the server channel is closed, so the acceptor loop is not
        // still using the channel.
        if (running) {
            stop();
        }
        // Throws NullPointerException if bind() was never called or unbind() already ran, since
        // the field is cleared below.
        this.unixServerSocketChnnel.close();
        this.unixServerSocketChnnel = null;
        logDebug(" release  socket   complain " + this.getUnixSocketAddress().path());
    }

    @Override
    protected void startAcceptorThread() {
        acceptor = createAcceptor(this);
        String threadName = getName() + "-Acceptor";
        Thread t = new Thread(acceptor, threadName);
        t.setPriority(getAcceptorThreadPriority());
        t.setDaemon(getDaemon());
        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread t, Throwable e) {
                UnixNioEndpoint.LOGGER.error("caughtException thread name = " + t.getName(), e);
            }
        });
        t.start();
    }

    /**
     * Initialize the endpoint.
     */
    @Override
    public void bind() throws Exception {
        unixServerSocketChnnel = UnixServerSocketChannel.open();
        if (unixSocketAddress == null) {
            // Default path used only when no address was set before bind.
            unixSocketAddress = new UnixSocketAddress("/opt/oss/uds/http.sock");
        }
        // getAcceptCount() is passed as the listen backlog.
        unixServerSocketChnnel.socket().bind(unixSocketAddress, getAcceptCount());
        // Blocking mode lets the acceptor thread wait in accept() without its own selector.
        unixServerSocketChnnel.configureBlocking(true); // Blocking accept
        // Set SSL enable
        setSSLEnabled(false);
        // Create acceptor thread count
        acceptorThreadCount = acceptorThreadCount == 0 ? 1 : acceptorThreadCount;
        // Create assist count down latch
        this.setStopLatch(new CountDownLatch(1));
    }

    @Override
    public void startInternal() throws Exception {
        if (!running) {
            paused = false;
            running = true;
            // A cache size of 0 disables that cache, and the field is left as it was.
            if (getSocketProperties().getProcessorCache() != 0) {
                processorCache = new SynchronizedStack<>(SynchronizedStack.DEFAULT_SIZE,
                    getSocketProperties().getProcessorCache());
            }
            if (socketProperties.getEventCache() != 0) {
                setField(NioEndpoint.class, this, "eventCache", new SynchronizedStack<>(SynchronizedStack.DEFAULT_SIZE,
                    getSocketProperties().getEventCache()));
            }
            if (socketProperties.getBufferPool() != 0) {
                setField(NioEndpoint.class, this, "nioChannels", new SynchronizedStack<>(SynchronizedStack.DEFAULT_SIZE,
                    getSocketProperties().getBufferPool()));
            }

            // Create worker collection
            if (getExecutor() == null) {
                createExecutor();
            }

            // Must run before the acceptor starts, since the acceptor takes a slot from this latch
            // for every connection.
            initializeConnectionLatch();

            // Start poller thread
            Thread pollerThread = new Thread(getPoller(), getName() + "-Poller");
            pollerThread.setPriority(threadPriority);
            // Poller runs as a daemon so it never keeps the JVM alive; the acceptor follows
            // getDaemon().
            pollerThread.setDaemon(true);
            pollerThread.start();
            startAcceptorThread();
        }
    }

    /**
     *
     * Server Socket Acceptor thread.
     *
     * @see Acceptor
     */
    protected org.apache.tomcat.util.net.Acceptor createAcceptor(AbstractEndpoint endpoint) {
        return new Acceptor(endpoint);
    }

    /**
     * Accept threads
     */
    protected class Acceptor extends org.apache.tomcat.util.net.Acceptor {

        public Acceptor(AbstractEndpoint endpoint) {
            super(endpoint);
        }

        /**
         *
         * close socket.
         *
         * @param socket the client socket
         */
        private void closeSocket(SocketChannel socket) {
            try {
                if (socket == null) {
                    return;
                }
                // Closes the socket view before the channel; an IOException from either is only
                // logged at debug level.
                socket.socket().close();
                socket.close();
            } catch (IOException ioe) {
                LOGGER.debug("" + ioe);
            }

        }

        /**
         * Threads whose principal role is to listen on the ServerSocket and create new TCP Socket objects
         */
        @Override
        public void run() {
            // Loop until we receive a shutdown command
            int errorDelay = 0;
            while (running) {
                // Loop if endpoint is paused
                while (paused && running) {
                    // Setting PAUSED lets unlockAccept and pause logic see the acceptor is no
                    // longer in accept().
                    state = AcceptorState.PAUSED;
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // Ignore, only returns early if shutdown is called
                    }
                }

                // Exit if shutdown occurred while paused
                if (!running) {
                    break;
                }
                state = AcceptorState.RUNNING;

                // Wait for incoming connections
                try {
                    // Acquired slots to handle the semaphore of connection
                    countUpOrAwaitConnection();
                    SocketChannel socket = null;
                    try {
                        // accept() blocks until a connection arrives
                        UnixSocketChannel channel = unixServerSocketChnnel.accept();
                        // The accepted channel is cast through Object because UnixSocketChannel is
                        // not statically a SocketChannel; the inherited setSocketOptions and
                        // Tomcat's socket handling take a SocketChannel.
                        socket = (SocketChannel) (Object) channel;
                    } catch (IOException ioe) {
                        // The connection slot taken by countUpOrAwaitConnection must be given back
                        // before rethrowing, otherwise each failed accept permanently lowers the
                        // connection limit.
                        errorDelay = handleExceptionWithDelay(errorDelay);
                        // Release the semaphore of the connection
                        countDownConnection();
                        throw ioe;
                    }

                    // Reset only after a successful accept, so the back-off delay grows only
                    // across consecutive accept failures.
                    errorDelay = 0;
                    // Configure the socket
                    processSocket(socket);

                } catch (SocketTimeoutException sx) {
                } catch (IOException x) {
                    if (running) {
                        LOGGER.error(UnixNioEndpoint.sm.getString("endpoint.accept.fail"));
                    }
                } catch (Throwable t) {
                    ExceptionUtils.handleThrowable(t);
                    LOGGER.error(UnixNioEndpoint.sm.getString("endpoint.accept.fail"));
                }
            }
            // ENDED ends the wait loop in unlockAccept.
            state = AcceptorState.ENDED;
        }

        /**
         * Hands an accepted socket over for processing, or closes it if the endpoint is not accepting
         *
         * @param socket the accepted socket
         */
        private void processSocket(SocketChannel socket) {
            if (socket == null) {
                return;
            }
            // The endpoint may have been stopped or paused while accept() was blocked; the slot is
            // released and the socket closed instead of being registered with the poller.
            if (!running || paused) {
                countDownConnection();
                closeSocket(socket);
                return;
            }
            // setSocketOptions returning false means the socket was not handed over, so the slot
            // and the socket are released here; on true, ownership passes to the poller and both
            // stay open.
            if (!setSocketOptions(socket)) {
                countDownConnection();
                closeSocket(socket);
            }
        }

    }

    /**
     * Poll class
     *
     */
    public class Poller extends NioEndpoint.Poller {
        private long nextExpiration = 0;// optimize expiration handling
        private volatile boolean close = false;

        public Poller() throws IOException {
            // The default selector opened by the parent is replaced with the native one.
            getSelector().close();
            setField(NioEndpoint.Poller.class, this, "selector", Utils.getSelector());
        }

        @Override
        public void run() {
            // Loop until destroy() is called
            super.run();
        }

        protected void timeout(int keyCount, boolean hasEvents) {
            long now = System.currentTimeMillis();
            // Timeouts are skipped only while the selector is busy and the next expiration time
            // has not been reached; an idle loop, an elapsed interval or a closing poller always
            // runs the scan.
            boolean flag = (keyCount > 0 || hasEvents) && now < nextExpiration && !close;
            // Call for timeout
            // If this is not the case then skip it. Just to save resources.
            if (flag) {
                return;
            }

            // Every registered key is scanned, not only the keys in the selected set.
            Set<SelectionKey> keys = this.getSelector().keys();
            if (null == keys) {
                return;
            }
            Iterator<SelectionKey> iter = keys.iterator();
            try {
                while (iter.hasNext()) {
                    timeout(iter.next(), now);
                }
            } catch (ConcurrentModificationException cme) {
                LOGGER.warn(sm.getString("endpoint.nio.timeoutCme"));
            }
            // The next expiration is computed from the time after the scan, so a slow scan does
            // not cause back-to-back scans.
            this.nextExpiration = System.currentTimeMillis()
                    + UnixNioEndpoint.this.socketProperties.getTimeoutInterval();
        }

        @Override
        protected void destroy() {
            // Set before wakeup so the woken selector loop sees the closing flag and processes
            // every pending key as closed; the parent sets its own flag, which ends its run loop,
            // and wakes the selector.
            close = true;
            super.destroy();
        }

        /**
         * The selection key has expired
         *
         * @param selectionKey Key whose timeout must be processed
         * @param now          System.currentTimeMillis() at the start of timeout processing
         */
        private void timeout(SelectionKey selectionKey, long now) {
            NioEndpoint.NioSocketWrapper nioSocketWrapper = null;
            // A key without a NioSocketWrapper attachment (including a null attachment) belongs to
            // an already closed socket and is cancelled.
            if (selectionKey.attachment() instanceof NioEndpoint.NioSocketWrapper) {
                nioSocketWrapper = (NioSocketWrapper) selectionKey.attachment();
            }
            try {
                if (nioSocketWrapper == null) {
                    cancelledKey(selectionKey, null); // Socket has been closed
                    return;
                }

                // timeout
                boolean flag = (nioSocketWrapper.interestOps() & SelectionKey.OP_READ) == SelectionKey.OP_READ
                        || (nioSocketWrapper.interestOps() & SelectionKey.OP_WRITE) == SelectionKey.OP_WRITE;
                if (flag) {
                    // SelectionKey.OP_READ 1
                    // SelectionKey.OP_WRITE 4
                    if (close) {
                        // Interest ops are cleared on both the key and the wrapper before
                        // processing, so the socket is not selected again while shutting down.
                        config(selectionKey, nioSocketWrapper, 0);
                        processKey(selectionKey, nioSocketWrapper);
                    } else {
                        // Check whether both the read and the write timeout have expired
                        long readTimeout = nioSocketWrapper.getReadTimeout();
                        long writeTimeout = nioSocketWrapper.getWriteTimeout();
                        long lastreadperiod = now - nioSocketWrapper.getLastRead();
                        long lastwriteperiod = now - nioSocketWrapper.getLastWrite();
                        // Both timeouts must be positive and both periods exceeded; a zero or
                        // negative timeout disables expiry. For example, readTimeout 20000 with
                        // last read 25000 ms ago still does not expire if the last write was 5000
                        // ms ago.
                        flag = readTimeout > 0 && lastreadperiod > readTimeout && writeTimeout > 0
                                && lastwriteperiod > writeTimeout;
                        if (flag) {
                            config(selectionKey, nioSocketWrapper, 0);
                            cancelledKey(selectionKey, nioSocketWrapper);
                        }
                    }
                } else {
                    // A socket that is not waiting on I/O is closed only when an error was
                    // recorded on its wrapper.
                    if (nioSocketWrapper.getError() == null) {
                        return; // This is not an error, do not close
                    }
                    // The error that was in place when we tried to set the KeyAttachment was not cleared
                    cancelledKey(selectionKey, nioSocketWrapper);
                }
            } catch (CancelledKeyException ckx) {
                cancelledKey(selectionKey, nioSocketWrapper);
            }
            return;
        }

        /**
         * Reconfiguration monitoring
         *
         * @param selectionKey      Key should be changed
         * @param nioSocketWrapper  Socket wrapper whose interest ops should be changed
         * @param ops               New interest ops
         */
        protected void config(SelectionKey selectionKey, NioSocketWrapper nioSocketWrapper, int ops) {
            // The key and the wrapper are updated together so the wrapper's recorded interest ops
            // match what the selector watches.
            selectionKey.interestOps(ops);
            nioSocketWrapper.interestOps(ops);
        }

    }

    /**
     * Sets a field that Tomcat 9.0.96 keeps private in NioEndpoint or its Poller.
     */
    private static void setField(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot set " + owner.getName() + "." + name, e);
        }
    }

    /**
     * Debug  log
     *
     * @param msg  Log message
     * @param ex abnormal
     */
    private void logDebug(String msg, Throwable ex) {
        if (getLog().isDebugEnabled()) {
            getLog().debug(msg, ex);
        }
    }

    /**
     * Debug  log
     *
     * @param msg  Log message
     */
    private void logDebug(String msg) {
        if (getLog().isDebugEnabled()) {
            getLog().debug(msg);
        }
    }

    /**
     * get UnixSocketAddress
     *
     * @return UnixSocketAddress
     */
    public UnixSocketAddress getUnixSocketAddress() {
        return this.unixSocketAddress;
    }

    /**
     * set UnixSocketAddress
     *
     * @param unixSocketAddress UnixSocketAddress
     */
    public void setUnixSocketAddress(UnixSocketAddress unixSocketAddress) {
        this.unixSocketAddress = unixSocketAddress;
    }
}
