/*
 * Deletes a collection of entities together with the rows in the tables reached through their
 * delete-cascading associations, using JDBC batches taken from the session. The entity name comes
 * from the first object, and every object is handled with that entity's persister. A foreign key
 * handler, either passed in or looked up from CascadeOperationFactory, supplies the where clause
 * and parameter binding for child tables. getOffspringClass walks the persister metadata
 * recursively to collect child table names, deleteChild deletes matching child rows per parent for
 * each table, and executeDelete then removes each parent row by its identifier.
 */
package com.huawei.uflight.hibernate.template.impl;

import com.huawei.uflight.hibernate.template.CascadeOperationFactory;
import com.huawei.uflight.hibernate.template.HibernateTemplateException;
import com.huawei.uflight.hibernate.template.ICascadeDelete;
import com.huawei.uflight.hibernate.template.IDeleteForeignKeyHandler;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedList;

import org.hibernate.HibernateException;
import org.hibernate.engine.jdbc.batch.internal.BasicBatchKey;
import org.hibernate.engine.jdbc.batch.internal.BatchBuilderImpl;
import org.hibernate.engine.jdbc.batch.spi.Batch;
import org.hibernate.engine.jdbc.batch.spi.BatchBuilder;
import org.hibernate.engine.jdbc.batch.spi.BatchKey;
import org.hibernate.engine.jdbc.spi.JdbcCoordinator;
import org.hibernate.engine.spi.CascadeStyle;
import org.hibernate.engine.spi.CascadingAction;
import org.hibernate.engine.spi.CascadingActions;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.jdbc.Expectation;
import org.hibernate.jdbc.Expectations;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.proxy.HibernateProxyHelper;
import org.hibernate.sql.Delete;
import org.hibernate.type.CollectionType;
import org.hibernate.type.DiscriminatorType;
import org.hibernate.type.EntityType;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CascadeDeleteImpl implements ICascadeDelete {
    private static final Logger LOGGER = LoggerFactory.getLogger(CascadeDeleteImpl.class);

    /**
     * The cascading action that doCascadeDelete tests against each property's cascade style.
     */
    private static final CascadingAction DELETE_CASCADE = CascadingActions.DELETE;

    // DML expectation: no check
    private static final Expectation EXPECTATION = Expectations.NONE;

    @Override
    public <T> void delete(Collection<T> objects, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException {
        // Passing null makes the full overload look up the handler registered for the entity, or
        // the factory default for unregistered entities.
        delete(objects, null, session, factory);
    }

    @Override
    public <T> void delete(Collection<T> objects, IDeleteForeignKeyHandler foreignKey, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateTemplateException {
        // Null or empty input returns before any lookup, since the entity name is read from the
        // first element.
        if (objects == null || objects.isEmpty()) {
            LOGGER.debug("delete collection is empty.");
            return;
        }

        // entity name of the first object, without initializing a proxy
        String entityName = HibernateProxyHelper.getClassWithoutInitializingProxy(objects.iterator().next()).getName();

        if (foreignKey == null) {
            foreignKey = CascadeOperationFactory.getInstance().find(entityName, IDeleteForeignKeyHandler.class);
        }

        // When no handler is available, nothing is deleted and only an error is logged; the caller
        // gets no exception.
        if (foreignKey != null) {
            // The cast runs outside the try, so a persister that is not an AbstractEntityPersister
            // raises ClassCastException unwrapped.
            AbstractEntityPersister persister = (AbstractEntityPersister) factory.getMetamodel()
                    .entityPersister(entityName);

            try {
                // descendant table，ensure descendant from bottom to top
                Deque<String> offsprings = new LinkedList<>();
                // Because getOffspringClass inserts at the front, tables found deeper in the
                // recursion precede their parents: for A owning B owning C, B is added giving [B],
                // then the recursion adds C giving [C, B], so C rows are deleted before B rows.
                getOffspringClass(entityName, factory, offsprings);

                // Delete rows of the descendant tables through the foreign key
                for (String offspring : offsprings) {
                    // Child rows are removed before the parent rows below, so no remaining row
                    // references a parent being deleted.
                    deleteChild(objects, persister, foreignKey, offspring, factory, session);
                }

                // One Delete keyed on the primary key columns is built once and reused for every
                // object; only the bound identifier changes.
                Delete delete = new Delete();
                delete.setTableName(persister.getTableName());
                delete.setPrimaryKeyColumnNames(persister.getIdentifierColumnNames());

                // delete objects[T] one by one
                for (T object : objects) {
                    executeDelete(object, persister, delete, session);
                }
            } catch (Exception e) {
                // SQLException, HibernateException and runtime failures from any step are all
                // wrapped, with the collection's string form in the message.
                throw new HibernateTemplateException("delete objects fail:" + objects, e);
            }

        } else {
            LOGGER.error("delete foreignKey is null.");
        }
    }

    protected <T> void deleteChild(Collection<T> parents, AbstractEntityPersister persister,
            IDeleteForeignKeyHandler foreignKey, String childTable, SessionFactoryImplementor factory,
            SharedSessionContractImplementor session) throws HibernateException, SQLException {
        Delete delete = new Delete();
        delete.setTableName(childTable);
        foreignKey.where(persister, factory, delete);
        // Each call obtains a fresh batch from getBatcher, and every parent adds one entry built
        // from the same SQL.
        Batch deleteBatch = this.getBatcher(session);
        for (T object : parents) {
            String sql = delete.toStatementString();
            PreparedStatement ps = deleteBatch.getBatchStatement(sql, false);
            EXPECTATION.prepare(ps);
            // foreignKey handler binds its parameters starting at index 1
            foreignKey.dehydrate(object, persister, factory, session, ps, 1);
            deleteBatch.addToBatch();
        }
    }

    protected <T> void executeDelete(T parent, AbstractEntityPersister persister, Delete delete,
            SharedSessionContractImplementor session) throws HibernateException, SQLException {
        Batch deleteBatch = this.getBatcher(session);

        String sql = delete.toStatementString();
        PreparedStatement ps = deleteBatch.getBatchStatement(sql, false);
        EXPECTATION.prepare(ps);

        Type identifierType = persister.getIdentifierType();
        // The identifier is bound at position 1 through the identifier type, matching the primary
        // key columns set on the Delete by the caller.
        identifierType.nullSafeSet(ps, persister.getIdentifier(parent), 1, session);
        deleteBatch.addToBatch();
    }

    /**
     * fetch the descendant entities in correct order.
     * @param entityName entityName
     * @param factory sessionFactory
     * @param offspringTables tables, deepest descendants first.
     */
    protected void getOffspringClass(String entityName, SessionFactoryImplementor factory,
            Deque<String> offspringTables) {
        EntityPersister meta = factory.getMetamodel().entityPersister(entityName);
        Type[] types = meta.getPropertyTypes();
        CascadeStyle[] styles = meta.getPropertyCascadeStyles();

        for (int i = 0; i < types.length; i++) {
            // Properties whose cascade style neither removes orphans nor cascades delete add no
            // tables.
            if (!doCascadeDelete(styles[i])) {
                continue;
            }

            String childAssociateName = null;

            if (types[i] instanceof CollectionType) {
                // child 0....N collection
                CollectionType collectionType = (CollectionType) types[i];
                // The collection's joinable table is recorded even when its element type is not
                // followed further.
                offspringTables.offerFirst(collectionType.getAssociatedJoinable(factory).getTableName());

                // Elements of DiscriminatorType have no single associated entity, so the recursion
                // does not descend into them.
                if (!(collectionType.getElementType(factory) instanceof DiscriminatorType)) {
                    childAssociateName = collectionType.getAssociatedEntityName(factory);
                }

            } else if (types[i] instanceof EntityType) {
                // For a single-valued association the associated entity's table is recorded and
                // that entity is searched in turn.
                EntityType entityType = (EntityType) types[i];
                offspringTables.offerFirst(entityType.getAssociatedJoinable(factory).getTableName());
                childAssociateName = entityType.getAssociatedEntityName();
            }

            if (childAssociateName != null) {
                // call recursive
                getOffspringClass(childAssociateName, factory, offspringTables);
            }
        }
    }

    private Batch getBatcher(SharedSessionContractImplementor session) {
        JdbcCoordinator jdbcCoordinator = session.getJdbcCoordinator();
        // A new batch is built on every call with the fixed key "this" and the no-check
        // expectation.
        BatchBuilder batchBuilder = new BatchBuilderImpl();
        BatchKey batchKey = new BasicBatchKey("this", EXPECTATION);

        return batchBuilder.buildBatch(batchKey, jdbcCoordinator);
    }

    /**
     * <p>
     * check whether cascade delete option.
     * <ol>
     * <li>hasOrphanDelete
     * <li>doCascade(CascadingActions.DELETE)
     * </ol>
     * </p>
     * @param style
     * @return true: do cascde delete, false: otherwise.
     */
    protected boolean doCascadeDelete(CascadeStyle style) {
        // Either orphan removal or a delete cascade is enough to include the property.
        return (style.hasOrphanDelete()) || (style.doCascade(DELETE_CASCADE));
    }
}
