package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * Cache key of one output of an operation: the operation's Input and the Output instances themselves
 * (compared by identity, as their contents change while outputs are merged).
 */
class OutputInputLocation {
    private final Input input;

    private final Output output;

    OutputInputLocation(Input input, Output output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OutputInputLocation)) {
            return false;
        }
        OutputInputLocation other = (OutputInputLocation) obj;
        // Same instances only; equal contents do not match.
        return input == other.input && output == other.output;
    }

    @Override
    public int hashCode() {
        // Identity hashes agree with the == in equals, so the entry stays findable while Input and
        // Output contents change during merging.
        return 31 * System.identityHashCode(input) + System.identityHashCode(output);
    }
}
