package com.selretra.erp.deendayalian;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out notification ids, a new one on every call, so that notifications shown at the same
 * time (e.g. parallel downloads) do not replace each other.
 */
public class NotificationId {

    /**
     * Atomic, so calls from several threads never get the same id; the first id is 1.
     */
    private static final AtomicInteger c = new AtomicInteger(0);

    public static int getID() {
        return c.incrementAndGet();
    }
}
