/*
 * Describes how one mapped entity class relates to the persistent child objects held in its
 * fields, and reads or writes those children and the entity's keys through the Hibernate
 * metamodel. The constructor scans the class's declared fields once and fills three parallel lists
 * (field name, one-to-one or one-to-many kind, and child class), all indexed alike. findIndex
 * turns a child class into that index for the child accessors. Key helpers view every identifier
 * as an array, whether it is a composite component id or a single value, so parent and child keys
 * can be compared by position and copied across. An offspring is recognised when its key names and
 * values begin with the parent's.
 */
package com.huawei.vmf.adapter.framework.dao;

import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.EntityManagerFactory;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.EntityMode;
import org.hibernate.MappingException;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.metamodel.spi.MetamodelImplementor;
import org.hibernate.type.AdaptedImmutableType;
import org.hibernate.type.ComponentType;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 数据库表关联关系的默认实现类
 *
 */
public class DefaultRelationMeta implements IRelationMeta
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultRelationMeta.class);

    private static final int ONETOONE = 1;

    private static final int ONETOMANY = 2;

    /**
     * The entity class this instance describes; it is the parent in every relation here, and its
     * name prefixes the generated hash strings.
     */
    private Class<?> type;

    private SessionFactory sf;

    /**
     * Field names of the children; entries at the same index in childCascade and childTypes
     * describe the same field, so the three lists are always extended together.
     */
    private ArrayList<String> childNames;

    /**
     * Holds ONETOONE or ONETOMANY per child field, which decides whether the accessors set the
     * field directly or treat it as a collection.
     */
    private ArrayList<Integer> childCascade;

    private ArrayList<Class<? extends VmfMO>> childTypes;

    public DefaultRelationMeta(SessionFactory pSf, Class<?> pType)
    {
        type = pType;
        sf = pSf;

        // Children are resolved once here, so a child class the session factory does not map at
        // this point is silently left out.
        initChildrenClass(pType);
    }

    @Override
    public void addChild(Object parent, Class<?> childType, Object value)
    {
        int index = findIndex(childType);

        // A one-to-one field receives the value itself; a one-to-many field gets the value
        // appended to its collection.
        if (childCascade.get(index) == ONETOONE)
        {
            ReflectHelper.getInstance().setPropertyValue(parent, childNames.get(index), value);
        }
        else
        {
            Collection<Object> col = (Collection<Object>) ReflectHelper.getInstance()
                    .getPropertyValue(parent, childNames.get(index));
            // A null or empty collection in the field triggers a fresh container. Set-typed fields
            // get an insertion-ordered LinkedHashSet, and other fields get an ArrayList.
            if (CollectionUtils.isEmpty(col))
            {
                // When an empty collection is already present it is replaced by a new list or set
                // that matches the field type, not reused, so the field no longer holds the
                // caller's original instance.
                col = Set.class.isAssignableFrom(getChildFieldType(childNames.get(index)))
                        ? new LinkedHashSet<Object>(1) : new ArrayList<Object>(1);
                ReflectHelper.getInstance().setPropertyValue(parent, childNames.get(index), col);
            }

            // The append goes into the collection held by the field, so the parent sees the new
            // child without another setter call.
            col.add(value);
        }
    }

    @Override
    public Object cloneInstance(Object obj)
    {
        Object cloned = null;

        if (obj != null)
        {
            // The copy is built through the class's no-argument constructor, so a class without
            // one makes newInstance throw IllegalArgumentException.
            cloned = newInstance(obj.getClass());

            MetamodelImplementor metamodel =
                    (MetamodelImplementor) sf.getMetamodel();
            ClassMetadata meta = (ClassMetadata) metamodel.entityPersister(obj.getClass().getName());
            // The identifier and properties are read and written with a null session, so only
            // values held in the objects are used; the id is set first, then all mapped
            // properties.
            Serializable id = meta.getIdentifier(obj, (SharedSessionContractImplementor) null);
            meta.setIdentifier(cloned, id, (SharedSessionContractImplementor) null);

            Object[] values = meta.getPropertyValues(obj);

            meta.setPropertyValues(cloned, values);
        }

        return cloned;
    }

    @Override
    public String getChildFieldName(Class<?> childType)
    {
        int index = findIndex(childType);
        return childNames.get(index);
    }

    @Override
    public Object getChildren(Object parent, Class<?> childType)
    {
        // Returns the raw field value: a collection for one-to-many fields, or the single child
        // (or null) for one-to-one. Throws IllegalArgumentException when childType is not a
        // recorded child class.
        return ReflectHelper.getInstance().getPropertyValue(parent, childNames.get(findIndex(childType)));
    }

    @Override
    public <T extends VmfMO> Collection<T> getChildrenMo(VmfMO parent, Class<T> childType)
    {
        Object children = this.getChildren(parent, childType);
        // A null field yields an immutable empty list; otherwise the result is a new ArrayList, so
        // callers may modify it without touching the parent's field.
        if (null == children)
        {
            return Collections.emptyList();
        }

        Collection<T> childValues = new ArrayList<T>();
        if (children instanceof Collection)
        {
            childValues.addAll((Collection<T>) children);
        }
        else
        {
            childValues.add((T) children);
        }

        return childValues;
    }

    @Override
    public Collection<Class<? extends VmfMO>> getChildrenType()
    {
        // A read-only view, so callers cannot register extra child types.
        return Collections.unmodifiableCollection(childTypes);
    }

    @Override
    public String getIdentifyHashCode(Object obj)
    {
        // Builds the described class's name, then '@', then obj.hashCode(); the prefix is this
        // meta's type even when obj is another class, e.g. hashCode 42 gives the class name
        // followed by @42.
        StringBuilder buf = new StringBuilder(type.getName());
        buf.append('@');
        buf.append(obj.hashCode());

        return buf.toString();
    }

    @Override
    public String getParentHashCode(Object child)
    {
        assert (child != null);

        ClassMetadata childMeta =
                (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                        .getMetamodel()).entityPersister(child.getClass().getName());

        ClassMetadata parentMeta =
                (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                        .getMetamodel()).entityPersister(type.getName());

        // The number of columns in the parent's identifier; only that many leading child key
        // values feed the hash, so all children sharing the parent's key prefix produce the same
        // string.
        int parentKeyLength = parentMeta.getIdentifierType().getColumnSpan((SessionFactoryImplementor) sf);

        StringBuilder buf = new StringBuilder(type.getName());
        buf.append('@');

        Object[] childKeys = this.getIdentifierPropertyValue(childMeta, child, childMeta.getIdentifierType());

        if (childKeys == null)
        {
            // A null child key array is encoded as "0" after the '@'.
            buf.append('0');
        }
        else
        {
            // Mirrors Arrays.hashCode over the leading parentKeyLength values, with a null element
            // contributing 0; for Integer keys 7 and 9 with a parent length of 2, result =
            // 31*(31*1+7)+9 = 1187.
            final int prime = 31;
            int result = 1;
            for (int i = 0; i < parentKeyLength; i++)
            {
            	Object element = childKeys[i];
            	result = prime * result + (element == null ? 0 : element.hashCode());
            }

            buf.append(result);
        }

        return buf.toString();
    }

    @Override
    public boolean isOffspring(Class<?> offspringClass)
    {
    	// Compares identifier property names by position, and the parent's names must be a prefix
    	// of the offspring's: parent [neId, boardId] matches offspring [neId, boardId, portId],
    	// while an offspring keyed only by [neId] fails on length.
    	String[] parentKeyPropertyNames = getKeyPropertyNames(type);
    	String[] offspringPropertyNames = getKeyPropertyNames(offspringClass);

        int parentKeyLength = parentKeyPropertyNames.length;
        int offspringKeyLength = offspringPropertyNames.length;

        if (parentKeyLength > offspringKeyLength)
        {
            return false;
        }

        for (int i = 0; i < parentKeyLength; i++)
        {
            if (!StringUtils.equals(parentKeyPropertyNames[i], offspringPropertyNames[i]))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isOffspring(VmfMO parentMo, VmfMO offspringMo)
    {
        // The class-level check runs first, then the same prefix comparison is applied to actual
        // key values with Objects.equals, so two nulls at one position count as equal.
        if (!isOffspring(offspringMo.getClass()))
        {
            return false;
        }

        Object[] parentKeyPropertyValues = getKeyPropertyValues(parentMo);
        Object[] offspringKeyPropertyValues = getKeyPropertyValues(offspringMo);

        int parentKeyLength = parentKeyPropertyValues.length;
        int offspringKeyLength = offspringKeyPropertyValues.length;

        if (parentKeyLength > offspringKeyLength)
        {
            return false;
        }

        for (int i = 0; i < parentKeyLength; i++)
        {
            if (!Objects.equals(parentKeyPropertyValues[i], offspringKeyPropertyValues[i]))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public Object newInstance(Class<?> type)
    {
        try
        {
            // Class.newInstance needs an accessible no-argument constructor; any failure,
            // including an exception thrown by the constructor, is rethrown as
            // IllegalArgumentException.
            return type.newInstance();
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("can't create instance, class=" + type, e);
        }
    }

    @Override
    public final void setChildKeyByParentKey(Object parent, Object child)
    {
        try
        {
            ClassMetadata parentMeta =
                    (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                            .getMetamodel()).entityPersister(type.getName());
            ClassMetadata childMeta =
                    (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                    .getMetamodel()).entityPersister(child.getClass().getName());

            Object[] parentKeys =
                    this.getIdentifierPropertyValue(parentMeta, parent, parentMeta.getIdentifierType());
            Object[] childKeys =
                    this.getIdentifierPropertyValue(childMeta, child, childMeta.getIdentifierType());

            // Overwrites the leading positions of the child's key with the parent's values and
            // keeps the rest, so parent key (1, 2) and child key (0, 0, 5) become (1, 2, 5). If
            // the child's array is shorter, arraycopy throws and this surfaces as
            // IllegalArgumentException.
            System.arraycopy(parentKeys, 0, childKeys, 0, parentKeys.length);

            // The updated array is written into the child's identifier through the same id-type
            // branch used to read it.
            this.setIdentifierPropertyValue(childMeta, child, childKeys, childMeta.getIdentifierType());
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("can't create instance, class=" + type, e);
        }
    }

    @Override
    public void setChildren(Object parent, Class<?> childType, Collection<?> value)
    {
        // 防止关联关系上设置了[]，转变为空集合
        if (CollectionUtils.isEmpty(value))
        {
            // A null or empty value leaves the field untouched rather than clearing it.
            return;
        }

        int index = findIndex(childType);

        if (childCascade.get(index) == ONETOONE)
        {
            // A one-to-one field takes only the first element the iterator yields; further
            // elements are ignored.
            ReflectHelper.getInstance().setPropertyValue(parent, childNames.get(index), value
                    .iterator().next());
        }
        else
        {
            ReflectHelper.getInstance().setPropertyValue(parent, childNames.get(index), value);
        }
    }

    @Override
    public final void setParentKeyByChildKey(Object parent, Object child)
    {
        try
        {
            ClassMetadata parentMeta =
                    (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                            .getMetamodel()).entityPersister(type.getName());
            ClassMetadata childMeta =
                    (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                    .getMetamodel()).entityPersister(child.getClass().getName());

            // The child's key values go to the parent's identifier setter; for a single-valued
            // parent id, only the first value is used.
            Object[] keys = this.getIdentifierPropertyValue(childMeta, child, childMeta.getIdentifierType());

            // 将主键属性值设置到parent中
            this.setIdentifierPropertyValue(parentMeta, parent, keys, parentMeta.getIdentifierType());
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("can't create instance, class=" + type, e);
        }
    }

    // ***** private method *****
    private Class<?> getChildFieldType(String fieldName)
    {
        try
        {
            // Looks only at fields declared directly on the described class, matching how
            // initChildrenClass discovered them.
            return type.getDeclaredField(fieldName).getType();
        }
        catch (NoSuchFieldException e)
        {
            throw new IllegalArgumentException(type + " doesn't have field:" + fieldName, e);
        }
    }

    private int findIndex(Class<?> childType)
    {
        // A linear scan using exact class equality, so a subclass of a recorded child type is not
        // found, and the first matching index wins.
        for (int i = 0; i < childTypes.size(); i++)
        {
            if (childType.equals(childTypes.get(i)))
            {
                return i;
            }
        }

        // 未找到时抛出异常
        throw new IllegalArgumentException(type + " doesn't have child type:" + childType);
    }

    private Object[] getIdentifierPropertyValue(ClassMetadata classMetadata, Object object, Type identifierType)
    {
        // Composite ids come back as the component's property values in component order, an id
        // typed AdaptedImmutableType becomes a one-element array, and any other id type is
        // rejected.
        if (identifierType.isComponentType())
        {
            return ((ComponentType) identifierType).getPropertyValues(object, EntityMode.POJO);
        }
        else if (identifierType instanceof AdaptedImmutableType)
        {
            return new Object[] {classMetadata.getIdentifier(object, (SharedSessionContractImplementor) null)};
        }

        throw new IllegalArgumentException("Hibernate object id property type is error. class="
                + classMetadata.getEntityName());
    }

    private String[] getKeyPropertyNames(Class<?> moClass)
    {
        ClassMetadata moMeta =
                (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                        .getMetamodel()).entityPersister(moClass.getName());

        Type identifierType = moMeta.getIdentifierType();

        if (identifierType.isComponentType())
        {
            // Uses the same branching as getIdentifierPropertyValue, so names and values line up
            // by position.
            return ((ComponentType) identifierType).getPropertyNames();
        }
        else if (identifierType instanceof AdaptedImmutableType)
        {
            return new String[] {moMeta.getIdentifierPropertyName()};
        }

        throw new IllegalArgumentException("Hibernate object id property type is error. class="
                + moMeta.getEntityName());
    }

    private Object[] getKeyPropertyValues(VmfMO mo)
    {
        ClassMetadata moMeta =
                (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                        .getMetamodel()).entityPersister(mo.getClass().getName());

        return this.getIdentifierPropertyValue(moMeta, mo, moMeta.getIdentifierType());
    }

    private void initChildrenClass(Class<?> type)
    {
        childNames = new ArrayList<String>();
        childCascade = new ArrayList<Integer>();
        childTypes = new ArrayList<Class<? extends VmfMO>>();

        // Only fields declared directly on the class are scanned; inherited fields never become
        // children here.
        Field[] fields = type.getDeclaredFields();

        for (int i = 0; i < fields.length; i++)
        {
            Class<? extends VmfMO> childClass;

            java.lang.reflect.Type childType = fields[i].getGenericType();
            if (childType instanceof ParameterizedType)
            {
                // For a parameterized field such as List<X>, the first type argument X is taken as
                // the candidate child class.
                childClass =
                        (Class<? extends VmfMO>) ((ParameterizedType) childType).getActualTypeArguments()[0];
            }
            else if (childType instanceof Class<?>)
            {
                // Primitives, String, Integer, Long and Double are skipped early; other plain
                // types go on to the entity lookup.
                if (isValueType((Class<?>) childType))
                {
                    continue;
                }

                childClass = (Class<? extends VmfMO>) childType;
            }
            else
            {
                // Other generic forms, such as type variables or generic arrays, are never treated
                // as children.
                continue;
            }

            ClassMetadata metadata = null;

            try {
                metadata =
                        (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) sf)
                                .getMetamodel()).entityPersister(childClass.getName());
            } catch (MappingException e) {
                // 非持久化类型，不作为子对象
            }

            // Only types the session factory maps as entities are recorded, with one entry added
            // to each of the three lists.
            if (metadata != null)
            {
                childNames.add(fields[i].getName());
                // A field whose declared type is a Collection is one-to-many; any other entity
                // field is one-to-one.
                childCascade.add(Collection.class.isAssignableFrom(fields[i].getType())
                        ? ONETOMANY : ONETOONE);
                childTypes.add(childClass);
            }
        }
    }

    private boolean isValueType(Class<?> clazz)
    {
        return clazz.isPrimitive()
                || String.class.isAssignableFrom(clazz)
                || Integer.class.isAssignableFrom(clazz)
                || Long.class.isAssignableFrom(clazz)
                || Double.class.isAssignableFrom(clazz);
    }

    private void setIdentifierPropertyValue(ClassMetadata classMetadata, Object object, Object[] values,
            Type identifierType)
    {
        if (identifierType.isComponentType())
        {
            ((ComponentType) identifierType).setPropertyValues(object, values, EntityMode.POJO);
        }
        else if (identifierType instanceof AdaptedImmutableType)
        {
            // A single-valued id takes values[0], which must be Serializable; any further values
            // are ignored.
            classMetadata.setIdentifier(object, (Serializable) values[0], (SharedSessionContractImplementor) null);
        }
        else
        {
            throw new IllegalArgumentException("Hibernate object id property type is error. class="
                    + classMetadata.getEntityName());
        }
    }
}
