/*
 * Helpers that treat two chassis as the same when their chassis IDs are equal, for searching or
 * pruning chassis collections.
 */
package com.huawei.trans.adapter.inventory.util;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.util.Collection;
import java.util.Iterator;

import org.springframework.util.ObjectUtils;

public class TEChassisMOUtil {

    
    /**
     * nullSafeEquals makes two null chassis IDs count as a match.
     */
    public static boolean equalsChassis(Chassis tempChassis, Chassis otherChassis) {
        return ObjectUtils.nullSafeEquals(tempChassis.getChassisID(), otherChassis.getChassisID());
    }

    public static boolean containsChassis(Collection<Chassis> ChassisSet, Chassis otherChassis) {
        for (Chassis tempChassis : ChassisSet) {
            if (equalsChassis(tempChassis, otherChassis)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes all matches through the iterator, so removing while looping stays valid.
     */
    public static void deleteChassis(Collection<Chassis> ChassisSet, Chassis otherChassis) {
        Iterator<Chassis> deleteIt = ChassisSet.iterator();
        while (deleteIt.hasNext()) {
            Chassis Chassis1 =  deleteIt.next();
            if (equalsChassis(Chassis1, otherChassis)) {
                deleteIt.remove();
            }
        }
    }


}
