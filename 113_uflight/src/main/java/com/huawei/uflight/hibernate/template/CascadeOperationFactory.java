package com.huawei.uflight.hibernate.template;

import com.huawei.uflight.hibernate.template.impl.CascadeDeleteImpl;
import com.huawei.uflight.hibernate.template.impl.CascadeInsertImpl;
import com.huawei.uflight.hibernate.template.impl.CascadeUpdateImpl;
import com.huawei.uflight.hibernate.template.impl.DefaultRelationLifeCycle;
import com.huawei.uflight.hibernate.template.impl.ForeignKeyImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.map.LRUMap;

/**
 * <p>
 *     Cascade operation template factory
 *     Default cascade operations {@link #registryDefault}, if change factory by call it.
 * </p>
 *
 */
public class CascadeOperationFactory {
    private static final CascadeOperationFactory SELF = new CascadeOperationFactory();

    /**
     * Slots are indexed by the CASCADE_* constants below; the array is shared by every caller and
     * overwritten in place by registryDefault.
     */
    private static final Object[] DEAFULT_CASCADES = new Object[5];

    private static final int CASCADE_INSERT = 0;

    private static final int CASCADE_DELETE = 1;

    private static final int CASCADE_UPDATE = 2;

    private static final int CASCADE_DELETE_FOREIGNKEY_HANDLER = 3;

    private static final int CASCADE_RELATION_LIFECYCLE = 4;

    /**
     * Length of every per-entity slot array; must stay equal to the number of CASCADE_* indexes.
     */
    private static final int CASCADE_COUNT = 5;

    // Pattern: entity name(String) -> cascade established seat (Object[])
    private Map<Object, Object[]> cascadeMap = Collections.synchronizedMap(new HashMap<Object, Object[]>());

    static {
        DEAFULT_CASCADES[CASCADE_INSERT] = new CascadeInsertImpl();

        DEAFULT_CASCADES[CASCADE_DELETE] = new CascadeDeleteImpl();

        DEAFULT_CASCADES[CASCADE_UPDATE] = new CascadeUpdateImpl();

        DEAFULT_CASCADES[CASCADE_DELETE_FOREIGNKEY_HANDLER] = new ForeignKeyImpl();

        DEAFULT_CASCADES[CASCADE_RELATION_LIFECYCLE] = new DefaultRelationLifeCycle();
    }

    public static CascadeOperationFactory getInstance() {
        return SELF;
    }

    private CascadeOperationFactory() {

    }

    /**
     * configure default cascade operation.
     *
     * @param cascade
     */
    public void registryDefault(Object cascade) {
        if (cascade == null) {
            return;
        }

        if (cascade instanceof ICascadeInsert) {
            DEAFULT_CASCADES[CASCADE_INSERT] = cascade;

        } else if (cascade instanceof ICascadeDelete) {
            DEAFULT_CASCADES[CASCADE_DELETE] = cascade;

        } else if (cascade instanceof ICascadeUpdate) {
            DEAFULT_CASCADES[CASCADE_UPDATE] = cascade;

        } else if (cascade instanceof IDeleteForeignKeyHandler) {
            DEAFULT_CASCADES[CASCADE_DELETE_FOREIGNKEY_HANDLER] = cascade;

        } else if (cascade instanceof IRelationLifeCycle) {
            DEAFULT_CASCADES[CASCADE_RELATION_LIFECYCLE] = cascade;
        }
    }

    /**
     * configure entity(clazz) cascade operation.
     *
     * @param clazz
     * @param cascade
     */
    public void registry(Class<?> clazz, Object cascade) {
        // entries are looked up by entity name in find
        Object key = clazz == null ? null : clazz.getName();
        // Get and put are separate calls, so two threads registering the same new entity can each
        // create an array and one registration is lost.
        Object[] cascades = cascadeMap.get(key);

        if (cascades == null) {
            // New entries start with all slots null, and find returns the default for any slot
            // not registered.
            cascades = new Object[CASCADE_COUNT];
            cascadeMap.put(key, cascades);
        }

        // Only the first matching interface is used, so an object implementing several is stored
        // in one slot only, in this check order.
        if (cascade instanceof ICascadeInsert) {
            cascades[CASCADE_INSERT] = cascade;

        } else if (cascade instanceof ICascadeDelete) {
            cascades[CASCADE_DELETE] = cascade;

        } else if (cascade instanceof ICascadeUpdate) {
            cascades[CASCADE_UPDATE] = cascade;

        } else if (cascade instanceof IDeleteForeignKeyHandler) {
            cascades[CASCADE_DELETE_FOREIGNKEY_HANDLER] = cascade;

        } else if (cascade instanceof IRelationLifeCycle) {
            cascades[CASCADE_RELATION_LIFECYCLE] = cascade;
        }
    }

    /**
     * find entity cascade operation.
     *
     * @param clazz entity
     * @param cascadeClass cascade operation type.
     * @param <T>
     * @return cascade instance
     */
    public <T> T find(Class<?> clazz, Class<T> cascadeClass) {
        // A null class looks up the defaults, the same as a null entity name.
        return find(clazz == null ? null : clazz.getName(), cascadeClass);
    }

    /**
     * find entity cascade operation.
     *
     * @param entityName entity name.
     * @param cascadeClass cascade operation type.
     * @param <T>
     * @return cascade instance
     */
    @SuppressWarnings("unchecked")
    public <T> T find(String entityName, Class<T> cascadeClass) {
        // cascade instances for entities(entityName)
        Object[] cascades;

        // Entities never registered fall back to the shared defaults.
        if (entityName == null) {
            cascades = DEAFULT_CASCADES;

        } else {
            cascades = cascadeMap.get(entityName);

            if (cascades == null) {
                cascades = DEAFULT_CASCADES;
            }
        }

        // Checked in the same order as registry; a type that is none of the five interfaces yields
        // null.
        if (ICascadeInsert.class.isAssignableFrom(cascadeClass)) {
            return (T) slot(cascades, CASCADE_INSERT);

        } else if (ICascadeDelete.class.isAssignableFrom(cascadeClass)) {
            return (T) slot(cascades, CASCADE_DELETE);

        } else if (ICascadeUpdate.class.isAssignableFrom(cascadeClass)) {
            return (T) slot(cascades, CASCADE_UPDATE);

        } else if (IDeleteForeignKeyHandler.class.isAssignableFrom(cascadeClass)) {
            return (T) slot(cascades, CASCADE_DELETE_FOREIGNKEY_HANDLER);

        } else if (IRelationLifeCycle.class.isAssignableFrom(cascadeClass)) {
            return (T) slot(cascades, CASCADE_RELATION_LIFECYCLE);

        } else {
            return null;
        }
    }

    private static Object slot(Object[] cascades, int index) {
        Object cascade = cascades[index];
        return cascade != null ? cascade : DEAFULT_CASCADES[index];
    }
}
