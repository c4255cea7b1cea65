/*
 * Collapses the operations whose command id is in the given set into one operation per command id,
 * with the port and path parts set to "0". merge() groups the qualifying operations by command id,
 * removes them from the shared list in place and appends one rebuilt operation for each group. The
 * list is changed directly, so it must be modifiable; operations that don't qualify stay ahead of
 * the appended ones.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;

public class PathZeroMergeOperationAdapter {

    private final static Logger LOGGER = TELogFactory.getNormalLogger();

    private static final String PORT = "port";

    private static final String PATH = "path";

    private final static String ZERO = "0";

    private final List<Operation> pathOperations;

    private final Set<Integer> cmdIds;

    public PathZeroMergeOperationAdapter(final List<Operation> pathOperations, final Set<Integer> zeroPathCmdIds) {
        this.pathOperations = pathOperations;
        this.cmdIds = zeroPathCmdIds;
    }
    
    public void merge() {
        LOGGER.info("PathZeroMergeOperationAdapter merge before operations count :{}", pathOperations.size());

        Map<Integer, List<Operation>> cmdIdOperationMap = pathOperations.stream()
                .filter(this::isValidPathOperation).collect(Collectors.groupingBy(Operation::getCmdid));
        
        // When nothing qualifies, the method returns before removal, so the list is left as it
        // was.
        if (cmdIdOperationMap.isEmpty()) {
            LOGGER.info("merging this is not operation int cmds:{}", cmdIds);
            return;
        }

        // Removal comes after grouping, so the map still holds the originals; for example, three
        // operations with id 5 and two with id 7 become two operations.
        pathOperations.removeIf(this::isValidPathOperation);

        // 每个cmdId只保留一个操作，port和path统一置为0
        List<Operation> newOperations = cmdIdOperationMap.values().stream().map(slotOperations -> {
            Operation operation = (Operation) slotOperations.get(0).clone();
            operation.getInput().setPartValue(PORT, ZERO);
            operation.getInput().setPartValue(PATH, ZERO);
            return operation;
        }).collect(Collectors.toList());

        pathOperations.addAll(newOperations);
        LOGGER.info("PathZeroMergeOperationAdapter after merge operations count :{}", pathOperations.size());
    }

    /**
     * An operation qualifies only with a non-null input, a listed command id, and both port and
     * path parts present.
     */
    private boolean isValidPathOperation(final Operation operation) {
        Input input = operation.getInput();
        if (Objects.isNull(input)) {
            return false;
        }
        if (!cmdIds.contains(operation.getCmdid())) {
            return false;
        }
        if (Objects.isNull(input.getPart(PORT))) {
            return false;
        }
        
        return input.getPart(PATH) != null;
    }

}
