/*
 * Collects the objects created, deleted and modified in one change record, with per-property
 * detail for modifications. Each of the three collections is allocated on first use and keeps
 * insertion order. Getters return immutable empty collections when nothing was allocated, and
 * otherwise the live internal set or map, so changes made through them change the record. When
 * debug logging is on, add and merge paths log an object together with the stack string from
 * AbstractMOChangeListener.getTraceStack, blanking objects whose text contains a password-like
 * word. The three categories are independent, so adding an object to one does not remove it from
 * another, and no method is synchronized.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.uflight.neframe.mo.MOUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * NE variant record.
 * 
 * @param <T> Managed entities.
 */
public class MOChangeRecord<T> implements IMOChangeRecord<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(MOChangeRecord.class);
    /**
     * 新建的NE。
     */
    private transient Set<T> createMOs;

    /**
     * The NE that is deleted.
     */
    private transient Set<T> deleteMOs;

    /**
     * Key:经过变更的NE Value: 经过变更的属性。
     */
    private transient Map<T, Map<String, PropertyChangeItem>> modifyMOMap;


    /**
     * Add all variants.
     * 
     * @param other Other change record.
     */
    @Override
    public void addAll(final IMOChangeRecord<T> other) {
        // createMOs
        if (!CollectionUtils.isEmpty(other.getCreates())) {
            // The first merge copies the other record's set so the two records do not share it;
            // the trace is logged only on the later merge branches.
            if (this.createMOs == null) {
                this.createMOs = new LinkedHashSet<T>(other.getCreates());
            } else {
                this.createMOs.addAll(other.getCreates());
                setMOsTraceStack(this.createMOs);
            }
        }
        // deleteMOs
        if (!CollectionUtils.isEmpty(other.getDeletes())) {
            if (this.deleteMOs == null) {
                this.deleteMOs = new LinkedHashSet<T>(other.getDeletes());
            } else {
                this.deleteMOs.addAll(other.getDeletes());
                setMOsTraceStack(this.deleteMOs);
            }
        }
        // modifyMOMap
        if (!CollectionUtils.isEmpty(other.getAllModifyProperties())) {
            if (this.modifyMOMap == null) {
                // putAll replaces per-object property maps outright and stores the other record's
                // map instances: if this record has mo→{a} and the other has mo→{b}, the result is
                // mo→{b}, whereas mergeMOChangeRecord would give mo→{a,b}.
                this.modifyMOMap = new LinkedHashMap<T, Map<String, PropertyChangeItem>>(other.getAllModifyProperties());
            } else {
                this.modifyMOMap.putAll(other.getAllModifyProperties());
                setMOsTraceStack(modifyMOMap.keySet());
            }
        }
    }


    /**
     * Create managed entities.
     * 
     * @param moa Managed entities.
     */
    @Override
    public void addCreate(final Collection<T> moa) {
        // Returning before allocation keeps hasCreate false for a null or empty input.
        if (CollectionUtils.isEmpty(moa)) {
            return;
        }

        if (this.createMOs == null) {
            this.createMOs = new LinkedHashSet<T>();
        }
        this.createMOs.addAll(moa);
        // setMOsTraceStack logs only the first non-null element of the whole set, which after
        // earlier adds is the oldest entry rather than one just added.
        setMOsTraceStack(this.createMOs);
    }

    @Override
    public void addCreate(final T mo) {
        if (mo == null) {
            return;
        }

        if (this.createMOs == null) {
            this.createMOs = new LinkedHashSet<T>();
        }
        this.createMOs.add(mo);
        setMOTraceStack(mo);
    }

    @Override
    public void addDelete(final Collection<T> moa) {
        if (CollectionUtils.isEmpty(moa)) {
            return;
        }

        if (this.deleteMOs == null) {
            this.deleteMOs = new LinkedHashSet<T>();
        }
        this.deleteMOs.addAll(moa);
        setMOsTraceStack(this.deleteMOs);
    }

    @Override
    public void addDelete(final T mo) {
        if (mo == null) {
            return;
        }

        if (this.deleteMOs == null) {
            this.deleteMOs = new LinkedHashSet<T>();
        }
        this.deleteMOs.add(mo);
        setMOTraceStack(mo);
    }

    @Override
    public void addModify(final T mo, final Collection<String> propertyNames) {
        // A null propertyNames collection is not guarded and fails in the loop below.
        if (null == mo) {
            return;
        }
        if (this.modifyMOMap == null) {
            this.modifyMOMap = new LinkedHashMap<T, Map<String, PropertyChangeItem>>();
        }

        Map<String, PropertyChangeItem> changes = this.modifyMOMap.get(mo);
        if (changes == null) {
            changes = new LinkedHashMap<String, PropertyChangeItem>();
            this.modifyMOMap.put(mo, changes);
        }

        // A name already recorded keeps its existing item; an empty names collection still marks
        // the object as modified, with an empty property map.
        for (String string : propertyNames) {
            PropertyChangeItem item = changes.get(string);
            if (item == null) {
                item = new PropertyChangeItem(string);
                changes.put(string, item);
            }
        }

        setMOTraceStack(mo);
    }

    @Override
    public void addModify(final T mo, final PropertyChangeItem changedItem) {
        if ((null == mo) || (null == changedItem)) {
            return;
        }

        if (this.modifyMOMap == null) {
            this.modifyMOMap = new LinkedHashMap<T, Map<String, PropertyChangeItem>>();
        }

        Map<String, PropertyChangeItem> col = this.modifyMOMap.get(mo);
        if (col == null) {
            col = new LinkedHashMap<String, PropertyChangeItem>();
            this.modifyMOMap.put(mo, col);
        }

        // Unlike the name-based overload, this replaces any item already recorded under the same
        // property name.
        col.put(changedItem.getPropertyName(), changedItem);
        setMOTraceStack(mo);
    }

    private void setMOTraceStack(T mo) {
        if (!LOGGER.isDebugEnabled()) {
            return;
        }

        if (mo == null) {
            return;
        }
        logMo(mo, AbstractMOChangeListener.getTraceStack());
    }
    private void setMOsTraceStack(Collection<T> mos) {
        if (!LOGGER.isDebugEnabled()) {
            return;
        }

        String moTraceStack = AbstractMOChangeListener.getTraceStack();
        // Logs the first non-null element and then breaks, so each call writes at most one debug
        // line whatever the collection size.
        for (T mo : mos) {
            if (mo == null) {
                continue;
            }
            logMo(mo, moTraceStack);
            break;
        }
    }
    
    private void logMo(T mo, String moTraceStack) {
        String moString = mo.toString();
        // The object's text is blanked if it contains any of six password spellings; the hash code
        // and real type are still logged.
        if (moString.contains("password") || moString.contains("pwd") || moString.contains("Password") ||
                moString.contains("Pwd") || moString.contains("PassWord") || moString.contains("PWD")) {
            moString = "";
        }

        // The hash code is written in hex, unlike the decimal value in the publisher's debug line.
        LOGGER.debug("MoChangeProduceStack:MOHASHCODE:{}, MO:{}, \r\nMOTYPE:{}, \r\nSTACK:{}",
                new Object[]{Integer.toHexString(mo.hashCode()), moString, MOUtil.getRealType(mo), moTraceStack});
    }

    @Override
    public void cancelCreate(final T mo) {
        if (this.createMOs != null) {
            this.createMOs.remove(mo);
        }
    }

    @Override
    public void cancelDelete(final T mo) {
        if (this.deleteMOs != null) {
            this.deleteMOs.remove(mo);
        }
    }

    @Override
    public void cancelModify(final T mo) {
        if (this.modifyMOMap != null) {
            this.modifyMOMap.remove(mo);
        }
    }

    @Override
    public void cancelModify(final T mo, final String propertyName) {
        if (this.modifyMOMap != null) {
            Map<String, PropertyChangeItem> items = this.modifyMOMap.get(mo);
            if (items != null) {
                items.remove(propertyName);
            }
            // Drops the object once its last property is cancelled: mo→{a,b} becomes {b} after
            // cancelling a, and the whole entry goes after cancelling b, so isModified(mo) turns
            // false.
            if (CollectionUtils.isEmpty(items)) {
                this.modifyMOMap.remove(mo);
            }
        }
    }

    @Override
    public void clear() {
        // clear empties the collections but keeps them allocated, so the getters return these same
        // emptied instances.
        if (this.modifyMOMap != null) {
            this.modifyMOMap.clear();
        }
        if (this.createMOs != null) {
            this.createMOs.clear();
        }
        if (this.deleteMOs != null) {
            this.deleteMOs.clear();
        }
    }

    @Override
    public boolean contains(final T mo) {
        return ((this.createMOs != null) && this.createMOs.contains(mo)) ||
                ((this.deleteMOs != null) && this.deleteMOs.contains(mo)) ||
                ((this.modifyMOMap != null) && this.modifyMOMap.containsKey(mo));
    }

    @Override
    public boolean containsPropertyChanged(final T mo, final Collection<String> fieldNames) {
        // Returns true as soon as any listed field has a recorded item; an empty list yields
        // false.
        for (String string : fieldNames) {
            if (isModified(mo, string)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set<T> getAllChanges() {
        // Collects into a fresh HashSet, so an object in several categories appears once and
        // insertion order is lost.
        Set<T> rt = new HashSet<T>();
        if (!CollectionUtils.isEmpty(this.createMOs)) {
            rt.addAll(this.createMOs);
        }
        if (!CollectionUtils.isEmpty(this.deleteMOs)) {
            rt.addAll(this.deleteMOs);
        }
        if (!CollectionUtils.isEmpty(this.modifyMOMap)) {
            rt.addAll(this.modifyMOMap.keySet());
        }
        return rt;
    }

    @Override
    public Map<T, Map<String, PropertyChangeItem>> getAllModifyProperties() {
        // Returns the live map, the same one getModifiesDetails returns.
        return this.modifyMOMap == null ? Collections.<T, Map<String, PropertyChangeItem>> emptyMap() : this.modifyMOMap;
    }

    @Override
    public Map<String, PropertyChangeItem> getAllPropertyChanges(final T mo) {
        return ((this.modifyMOMap != null) && this.modifyMOMap.containsKey(mo)) ? this.modifyMOMap.get(mo) : Collections
                .<String, PropertyChangeItem> emptyMap();
    }

    @Override
    public Set<T> getCreates() {
        return this.createMOs == null ? Collections.<T> emptySet() : this.createMOs;
    }

    @Override
    public Set<T> getDeletes() {
        return this.deleteMOs == null ? Collections.<T> emptySet() : this.deleteMOs;
    }

    @Override
    public Set<T> getModifies() {
        // The live key set: removing from it also removes that object's modification entry.
        return this.modifyMOMap == null ? Collections.<T> emptySet() : this.modifyMOMap.keySet();
    }

    @Override
    public Map<T, Map<String, PropertyChangeItem>> getModifiesDetails() {
        return null == this.modifyMOMap ? Collections.<T, Map<String, PropertyChangeItem>> emptyMap() : this.modifyMOMap;
    }

    @Override
    public Collection<PropertyChangeItem> getModifyPropertyItems(final T mo) {
        if (this.modifyMOMap == null) {
            return Collections.<PropertyChangeItem> emptyList();
        }
        Map<String, PropertyChangeItem> propertyChangeItems = this.modifyMOMap.get(mo);
        // An object added with no property names has an empty map and yields an empty list here.
        if (CollectionUtils.isEmpty(propertyChangeItems)) {
            return Collections.<PropertyChangeItem> emptyList();
        }
        return propertyChangeItems.values();
    }

    @Override
    public Collection<T> getPropertyChangedMO(final String... propertyNames) {
        if (CollectionUtils.isEmpty(this.modifyMOMap)) {
            return Collections.emptyList();
        }

        Collection<T> rs = new ArrayList<T>();
        // Walks objects in insertion order; the break adds each object at most once, and passing
        // no names gives an empty result.
        for (Entry<T, Map<String, PropertyChangeItem>> entry : this.modifyMOMap.entrySet()) {
            Map<String, PropertyChangeItem> items = entry.getValue();

            for (String propertyName : propertyNames) {
                if (items.containsKey(propertyName)) {
                    rs.add(entry.getKey());
                    break;
                }
            }
        }

        return rs;
    }

    @Override
    public PropertyChangeItem getPropertyChangeItem(final T mo, final String fieldName) {
        if (this.modifyMOMap == null) {
            return null;
        }
        Map<String, PropertyChangeItem> propertyChangeItems = this.modifyMOMap.get(mo);
        // Returns null both for an unknown object and for one whose property map is empty.
        return CollectionUtils.isEmpty(propertyChangeItems) ? null : propertyChangeItems.get(fieldName);
    }

    @Override
    public boolean hasChanges() {
        // An object recorded as modified with an empty property map still counts as a change.
        return (!CollectionUtils.isEmpty(this.createMOs)) || (!CollectionUtils.isEmpty(this.deleteMOs)) ||
                (!CollectionUtils.isEmpty(this.modifyMOMap));
    }

    @Override
    public boolean hasCreate() {
        return !CollectionUtils.isEmpty(this.createMOs);
    }

    @Override
    public boolean hasDelete() {
        return !CollectionUtils.isEmpty(this.deleteMOs);
    }

    @Override
    public boolean hasModify() {
        return !CollectionUtils.isEmpty(this.modifyMOMap);
    }

    /**
     * In response to checking NE is involved in any changes.
     * 
     * @param object Checked NE.
     * @return {@code true} if the NE is created, deleted or modified; otherwise {@code false}.
     */
    @Override
    public boolean isChanged(final T object) {
        // Checks create, then delete, then modify, and stops at the first category that holds the
        // object.
        return this.isCreated(object) || this.isDeleted(object) || this.isModified(object);
    }

    @Override
    public boolean isCreated(final T addedObject) {
        return (this.createMOs != null) && this.createMOs.contains(addedObject);
    }

    @Override
    public boolean isDeleted(final T deletedObject) {
        return (this.deleteMOs != null) && this.deleteMOs.contains(deletedObject);
    }

    @Override
    public boolean isModified(final T object) {
        return (this.modifyMOMap != null) && this.modifyMOMap.containsKey(object);
    }

    @Override
    public boolean isModified(final T mo, final String fieldName) {
        return this.getPropertyChangeItem(mo, fieldName) != null;
    }

    @Override
    public void mergeMOChangeRecord(final IMOChangeRecord<T> moChangeRecord) {
        // Creates and deletes go through addCreate and addDelete, so null or empty inputs are
        // skipped and the usual trace is logged.
        this.addCreate(moChangeRecord.getCreates());
        this.addDelete(moChangeRecord.getDeletes());
        Map<T, Map<String, PropertyChangeItem>> modifiesDetails = moChangeRecord.getModifiesDetails();
        Iterator<Entry<T, Map<String, PropertyChangeItem>>> modifiesDetailsIterator = modifiesDetails.entrySet()
                .iterator();

        while (modifiesDetailsIterator.hasNext()) {
            Entry<T, Map<String, PropertyChangeItem>> modifiesDetailsEntry = modifiesDetailsIterator.next();
            T mo = modifiesDetailsEntry.getKey();
            Map<String, PropertyChangeItem> newMoChangePropertys = modifiesDetailsEntry.getValue();
            // The map is allocated only when the incoming record actually has modifications.
            if (this.modifyMOMap == null) {
                this.modifyMOMap = new LinkedHashMap<T, Map<String, PropertyChangeItem>>();
            }
            Map<String, PropertyChangeItem> oldMoChangePropertys = this.modifyMOMap.get(mo);
            // A new object stores the incoming property map instance itself; an existing one
            // merges into its own map, and the incoming item wins for a property name present in
            // both.
            if (null == oldMoChangePropertys) {
                this.modifyMOMap.put(mo, newMoChangePropertys);
            } else {
                oldMoChangePropertys.putAll(newMoChangePropertys);
            }
        }
    }
}
