/*
 * Writes a module's data to a stream and returns a result text.
 */
package com.beldatra.base.framework.monitor;

import java.io.OutputStream;

public interface DataCollectAgent {
    String dump(OutputStream os);
}
