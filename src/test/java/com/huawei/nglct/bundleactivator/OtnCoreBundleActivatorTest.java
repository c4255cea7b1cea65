package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The OTN core bundle in the nemgr_v8trans app (its own start, integrated): the OTN path service its activator
 * registers keeps the paths of an NE's port and answers them for an NE the NE list holds (an NE the program created);
 * an NE the list lacks gets 1090605056.
 */
@Tag("nemgr_v8trans")
class OtnCoreBundleActivatorTest {
    /**
     * The cleanup connects straight to this local MySQL database, apart from the program.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static final int PHYSICAL_NEID = 0x00090049;

    @Test
    void pathServiceAnswersThePathOfAListedNe() throws Exception {
        NeStandIn ne = new NeStandIn(new QxNe(PHYSICAL_NEID, 0x05010000, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml")));
        V8Trans.start();
        int neId = V8Trans.createNe(ne, PHYSICAL_NEID, 0x05010000, "ne-otn");
        try {
            ITEOTNPathService service = (ITEOTNPathService) TEServiceManager.getInstance()
                .getService(ITEOTNPathService.class.getName());
            // The port values 1, 3, 255, 1 are the same ones the lookups below pass.
            TEOTNPathObj path = new TEOTNPathObj(new TETransPort(neId, 1, 3, 255, 1), 1, "ODU2");
            // the path's function block type
            path.setFbType(1);
            assertTrue(service.addPath(path).isSucess());
            // a path is added once
            assertTrue(service.addPath(path).isFailed());

            assertEquals(List.of(path), TEOTNPathIF.getPathObjByPortNoforUpload(neId, 1, 3, 255, 1).getResultObj());
            // neId + 1 belongs to no created NE, so the NE list lacks it.
            assertEquals(1090605056, TEOTNPathIF.getPathObjByPortNoforUpload(neId + 1, 1, 3, 255, 1).getErrcode());
        } finally {
            // The finally block closes the NE and deletes its path rows even when an assert fails.
            ne.close();
            // the NE's paths (the path table of the shipped DAO settings)
            try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
                Statement sql = db.createStatement()) {
                sql.executeUpdate("delete from T_OTNPath where devID = " + neId);
            }
        }
    }
}
