/*
 * Starts the application once and checks, through TEServiceManager, the core MO service and the
 * model service it registers. The Board class is an MO whose setter records the property name and
 * whose save publishes the change. BoardVisitor answers links with the "Board" prefix by matching
 * each board's devID against the link's range. The services are process-wide, so a test that
 * registers a visitor removes it again in a finally block; the refusal test depends on no "Board"
 * visitor staying registered, whatever order the tests run in.
 */
package com.huawei.core.basemo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.core.basemo.exception.MoVisitException;
import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MoUrlBean;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.basemo.model.modelparser.Model;
import com.huawei.core.basemo.service.ICoreMOService;
import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.basemo.service.ModelServiceImpl;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.framework.notify.INotifyListener;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the core MO service and the model service with
 * TEServiceManager. An MO visitor registered through the core MO service finds its MOs by the MO link
 * "type=key"; an MO's save records its modified properties (addModifyNotify) and the framework's change
 * publisher hands them to the listeners tracking that type, as the MOs of the parts do.
 */
@Tag("nemgr_vmf")
class BasemoActivatorTest {

    /**
     * A board MO whose setters mark the properties changed and whose save publishes them (public, as BaseMO
     * calls its getters by reflection).
     */
    public static class Board extends BaseMO {
        /**
         * Maps the external name "label" to this getter and setter; the first test reads the field
         * through getFieldByName("label") and gets the label it was built with.
         */
        @VisitAttribute(name = "label", getMethodName = "getUserLabel", setMethodName = "setUserLabel")
        private String userLabel;

        /**
         * Sets the fields directly rather than through the setter, so a new board starts with
         * nothing in modPropList.
         */
        Board(int devID, String userLabel) {
            setDevID(devID);
            this.userLabel = userLabel;
        }

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
            // Recording the name here is what lets the later save report this property as
            // modified.
            modPropList.add("userLabel");
        }

        @Override
        public Result<?> save() {
            Context ctx = new Context();
            // Fills the change record kept for Board.class; the listener in the last test reads it
            // back by the same class.
            addModifyNotify(this, ctx.addChangeRecord(Board.class));
            MOChangePublisher.getInstance().notifyChanges(ctx);
            // Cleared only after publishing, so the next round of setters starts from an empty
            // list.
            modPropList.clear();
            return Result.SUCESS();
        }
    }

    /** Finds the boards by their devID, the range of the "Board=<devID>" link. */
    static class BoardVisitor implements MOVisitIF {
        private final List<Board> boards = new ArrayList<>();

        @Override
        public String getMoPreFix() {
            return "Board";
        }

        @Override
        public Result<List<BaseMO>> getMO(Map<String, MoUrlBean> urlMap) {
            List<BaseMO> found = new ArrayList<>();
            for (Board board : boards) {
                // The range is the text after "=": for "Board=3" it is "3", which matches the
                // board with devID 3 and not the one with devID 2.
                if (board.getDevID().toString().equals(urlMap.get("Board").getRange())) {
                    found.add(board);
                }
            }
            // Result code 0 with the matches, which may be an empty list.
            return new Result<List<BaseMO>>(0, found);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Runs once before all tests; each service lookup below depends on this start.
        VmfApp.start();
    }

    @Test
    void moRegisteredThroughTheCoreServiceIsFoundByTypeAndKey() throws Exception {
        assertSame(ModelServiceImpl.getInstance(), TEServiceManager.getInstance().getService(IModelService.class));
        ICoreMOService service = TEServiceManager.getInstance().getService(ICoreMOService.class);
        BoardVisitor visitor = new BoardVisitor();
        Board board = new Board(3, "west");
        visitor.boards.add(new Board(2, "north"));
        visitor.boards.add(board);
        // The visitor is registered under its prefix "Board", the same key that is unregistered in
        // the finally block.
        service.registerMoVisitMgr(visitor);
        try {
            Result<List<BaseMO>> result = service.getMO("Board=3");

            assertEquals(List.of(board), result.getResultObj());
            assertSame(board, result.getResultObj().get(0));
            // read through the getter its VisitAttribute names
            assertEquals("west", result.getResultObj().get(0).getFieldByName("label"));
        } finally {
            // Leaves the shared service without a "Board" visitor again, which the refusal test
            // needs.
            service.unregisterMoVisitMgr("Board");
        }
    }

    @Test
    void modelParsedFromAStreamIsReturnedAndRegistered() {
        IModelService service = TEServiceManager.getInstance().getService(IModelService.class);
        Result<Model> result = service.parseModelFromFile(new ByteArrayInputStream(
            "<models><mo_describ name=\"BasemoActivatorTest\"/></models>".getBytes(StandardCharsets.UTF_8)));

        assertTrue(result.isSucess());
        assertNotNull(result.getResultObj(), "the parsed model was not returned");
        // The model is registered under its mo_describ name, so looking it up by that name returns
        // the same instance the parse returned.
        assertSame(service.getModel("BasemoActivatorTest"), result.getResultObj());
    }

    @Test
    void linksOfUnregisteredTypesOrWithoutComparatorAreRefused() {
        ICoreMOService service = TEServiceManager.getInstance().getService(ICoreMOService.class);

        // With no visitor registered for "Board", the lookup throws, and the error code is checked
        // against this fixed value.
        assertEquals(1090646019, assertThrows(MoVisitException.class, () -> service.getMO("Board=3")).getErrorCode());
        // A link with no "=" is refused as well.
        assertThrows(MoVisitException.class, () -> service.getMO("Board"));
    }

    @Test
    void savedChangeReachesTheListenerTrackingTheType() throws Exception {
        BlockingQueue<PropertyChangeItem> received = new LinkedBlockingQueue<>();
        INotifyListener listener = new INotifyListener() {
            @Override
            public Collection<Class<? extends MO>> getTrackMoType() {
                // Only Board is tracked, so this listener is handed Board changes.
                return List.of(Board.class);
            }

            @Override
            public void handleChanges(Context context) {
                // Takes the properties map of the first MO in the Board record and queues every
                // change item in it.
                received.addAll(context.getChangeRecord(Board.class).getAllModifyProperties().values()
                    .iterator().next().values());
            }

            @Override
            public void prepareChangeRecord(Context context) {
            }
        };
        MOChangePublisher.getInstance().registry(listener);
        try {
            Board board = new Board(5, "west");
            board.startModify();
            board.setUserLabel("east");
            board.save();

            // Waits up to 10 seconds, so a delivery on another thread is still caught and a lost
            // one fails instead of hanging.
            PropertyChangeItem item = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(item, "the change did not reach the listener");
            assertEquals("userLabel", item.getPropertyName());
            assertEquals("east", item.getNewValue());
        } finally {
            // Unregistering keeps later saves from feeding this queue.
            MOChangePublisher.getInstance().unregistry(listener);
        }
    }
}
