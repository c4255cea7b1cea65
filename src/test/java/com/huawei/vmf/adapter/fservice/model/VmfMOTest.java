/*
 * Exercises the MO base the feature services build on. It covers key-ref MOs grouped per class
 * inside a main MO, error options looked up by main class, operation, key-ref class and key-ref
 * operation, and MO equality. The error options go through static VmfMO methods, so they stay
 * registered for the rest of the JVM.
 */
package com.huawei.vmf.adapter.fservice.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sshs.model.SshUserCfg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The MO base the feature services build on: key-ref MOs carried by a main MO, the error options
 * registered per main/key-ref class and operation, MO identity, deploy status and the NBI JSON base.
 */
class VmfMOTest {

    /**
     * A minimal DeployableMO subclass that provides a second MO class for grouping and for the
     * error-option keys.
     */
    static class Port extends DeployableMO {
        private static final long serialVersionUID = 1L;

        @Override
        public FeatureName getFeatureName() {
            return FeatureName.IFM;
        }
    }

    private static SshUserCfg user(int devID, int vrID, String name) {
        SshUserCfg mo = new SshUserCfg();
        mo.setDevID(devID);
        mo.setVrID(vrID);
        mo.setUserName(name);
        return mo;
    }

    @Test
    void keyRefMosAreGroupedByClassInInsertionOrderAndHandedOutAsCopies() {
        SshUserCfg main = user(1, 0, "main");
        SshUserCfg u1 = user(1, 0, "u1");
        SshUserCfg u2 = user(1, 0, "u2");
        Port p1 = new Port();
        Port p2 = new Port();

        // The adds are interleaved (u1, then both ports, then u2): class keys keep first-seen
        // order, and u2 still joins the SshUserCfg list after u1.
        main.addKeyRefMo(u1);
        main.addKeyRefMos(List.of(p1, p2));
        main.addKeyRefMo(u2);

        assertEquals(List.of(SshUserCfg.class, Port.class), new ArrayList<>(main.getKeyRefMos().keySet()));
        assertEquals(List.of(u1, u2), main.getKeyRefMos(SshUserCfg.class));
        // Clearing the list from getKeyRefMos(Class) and the list from the map both leave the
        // stored entries in place, as the count of 2 below proves, so callers receive copies.
        main.getKeyRefMos(Port.class).clear();
        main.getKeyRefMos().get(Port.class).clear();
        assertEquals(2, main.getKeyRefVmfMos(Port.class).size());

        // Removing one class leaves the other's entries intact, and asking for the removed class
        // then gives an empty list, not null.
        main.removeKeyRefMos(Port.class);
        assertTrue(main.getKeyRefMos(Port.class).isEmpty());
        assertEquals(2, main.getKeyRefMos(SshUserCfg.class).size());
    }

    @Test
    void errorOptionForKeyRefOperationFallsBackToTheOptionOfTheMainOperation() {
        // The first entry has no key-ref operation, so it serves as the fallback for DEPLOY. The
        // second is tied to UNDEPLOY, and the third passes a null key-ref operation, which acts as
        // the fallback for CREATE.
        VmfMO.addKeyRefMoConfigErrorOption(Port.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            SshUserCfg.class);
        VmfMO.addKeyRefMoConfigErrorOption(Port.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, SshUserCfg.class, EOperationType.UNDEPLOY);
        VmfMO.addKeyRefMoConfigErrorOption(Port.class, EOperationType.CREATE, EErrorOption.STOP_ON_ERROR,
            SshUserCfg.class, null);
        SshUserCfg mo = new SshUserCfg();

        // An exact key-ref operation match wins over the fallback.
        assertEquals(EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,
            mo.getConfigErrorOption(Port.class, EOperationType.DEPLOY, SshUserCfg.class, EOperationType.UNDEPLOY));
        // MODIFY has no entry under DEPLOY, so the lookup falls back to the DEPLOY entry without a
        // key-ref operation.
        assertEquals(EErrorOption.ROLLBACK_ON_ERROR,
            mo.getConfigErrorOption(Port.class, EOperationType.DEPLOY, SshUserCfg.class, EOperationType.MODIFY));
        // The CREATE entry registered with a null key-ref operation answers for DELETE as well.
        assertEquals(EErrorOption.STOP_ON_ERROR,
            mo.getConfigErrorOption(Port.class, EOperationType.CREATE, SshUserCfg.class, EOperationType.DELETE));
        // Nothing is registered for main operation MODIFY, so the result is null. Swapping the
        // main and key-ref classes also gives null, so the two roles are not interchangeable.
        assertNull(mo.getConfigErrorOption(Port.class, EOperationType.MODIFY, SshUserCfg.class, null));
        assertNull(mo.getConfigErrorOption(SshUserCfg.class, EOperationType.DEPLOY, Port.class, null));
    }

    @Test
    void moIdentityIsDeviceAndVrAndForSshUsersTheUserName() {
        // Of five users, two share device 1, VR 0 and name "a", so equality and hashCode are
        // expected to use these three fields, leaving four.
        Set<SshUserCfg> users = new HashSet<>(List.of(user(1, 0, "a"), user(1, 0, "a"), user(1, 0, "b"),
            user(1, 2, "a"), user(3, 0, "a")));

        assertEquals(4, users.size());
        assertNotEquals(user(1, 0, "a"), user(1, 2, "a"));
    }

}
