/*
 * Builds a fault registration request from two overlapping fault groups. It then walks every
 * condition in the request to collect the chunk sizes and the registered IDs, and checks that the
 * IDs are merged without repeats and split into chunks of at most 31.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteEFDCondition;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteEFDList;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/**
 * The alarm registration with the fault service: the fault IDs of all groups, each once, in
 * conditions of at most 31 IDs for every device.
 */
class TrapRegisterTest {
    /**
     * Inclusive at both ends, so ids(1, 40) holds 40 values and ids(30, 70) holds 41.
     */
    private static Set<Integer> ids(int from, int to) {
        return IntStream.rangeClosed(from, to).boxed().collect(Collectors.toSet());
    }

    @Test
    void faultIDsOfAllGroupsAreRegisteredOnceInConditionsOf31() {
        // The groups overlap on 30..40, so their union is 1..70, which is 70 distinct IDs.
        AsnOtherToFMRegisteEFDList req = new TrapRegister().getRegistryFaultReq(List.of(
            new FaultGroup("a", ids(1, 40), -1, false), new FaultGroup("b", ids(30, 70), -1, true)));

        List<Integer> sizes = new ArrayList<>();
        Set<Integer> registered = new HashSet<>();
        for (Object item : req) {
            AsnOtherToFMRegisteEFDCondition condition = (AsnOtherToFMRegisteEFDCondition) item;
            sizes.add(condition.lstFaultID.size());
            // Every condition is expected to carry device type -1 and an empty FDN, whichever
            // group its IDs came from.
            assertEquals(BigInteger.valueOf(-1), condition.cDevType);
            assertEquals(0, condition.strFdn.length);
            for (Object faultID : condition.lstFaultID) {
                registered.add(((BigInteger) faultID).intValue());
            }
        }
        // The 70 IDs split as 31 + 31 + 8, with the full chunks first.
        assertEquals(List.of(31, 31, 8), sizes);
        // Equal sets prove that no ID is lost; with the sizes summing to 70, they also prove that
        // no ID appears twice.
        assertEquals(ids(1, 70), registered);
    }
}
