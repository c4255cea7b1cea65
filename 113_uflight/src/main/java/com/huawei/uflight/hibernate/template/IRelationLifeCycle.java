package com.huawei.uflight.hibernate.template;

import java.util.Collection;

import org.hibernate.persister.entity.EntityPersister;

/**
 * <p>
 * Detects, for one association of the parents, which related objects are to be inserted, updated
 * or deleted in a cascade update. The default style is
 * {@link com.huawei.uflight.hibernate.template.impl.DefaultRelationLifeCycle}
 * </p>
 */
public interface IRelationLifeCycle {
    /**
     * Detect the related entities of an entity association (one-to-one, many-to-one, one-to-many,
     * many-to-many).
     *
     * @param parents parent objects
     * @param persister persister of the parents
     * @param propertIndex index of the association property
     * @param inserts collector of the entities to insert
     * @param updates collector of the entities to update
     * @param deletes collector of the entities to delete
     */
    <P, I, U, D> void detect(Collection<P> parents, EntityPersister persister, int propertIndex,
            Collection<I> inserts, Collection<U> updates, Collection<D> deletes);

    /**
     * Detect the elements of a value collection, one collection per parent.
     *
     * @param parents parent objects
     * @param persister persister of the parents
     * @param propertIndex index of the collection property
     * @param inserts collector of the elements to insert
     * @param deletes collector of the elements to delete (a null element stands for all of the parent's)
     */
    <P, I, D> void detect(Collection<P> parents, EntityPersister persister, int propertIndex,
            Collection<Collection<I>> inserts, Collection<Collection<D>> deletes);
}
