/*
 * Ordered list of AsnNE2EMPair entries that adds Vector-style accessors on top of its inherited
 * list operations. Most of these accessors pass straight to an inherited call such as get, add,
 * set, remove or clear.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

@NiClass
public class AsnNE2EMPairList extends BaseFStructList<AsnNE2EMPair> {
    private static final long serialVersionUID = 7337968399414457184L;

    public AsnNE2EMPairList() {
    }

    /**
     * Adds the elements of arg one at a time in its iteration order; a null arg throws
     * NullPointerException at arg.iterator().
     */
    public AsnNE2EMPairList(Collection<AsnNE2EMPair> arg) {
        Iterator<AsnNE2EMPair> e = arg.iterator();
        while (e.hasNext()) {
            this.add(e.next());
        }

    }

    public AsnNE2EMPairList(AsnNE2EMPairList arg) {
        this.copy(arg);
    }

    /**
     * Returns a new empty pair on each call and does not add it to the list.
     */
    public AsnNE2EMPair elementObject() {
        return new AsnNE2EMPair();
    }

    public Class<AsnNE2EMPair> elementClass() {
        return AsnNE2EMPair.class;
    }

    public void addElement(AsnNE2EMPair element) {
        this.add(element);
    }

    /**
     * Throws NoSuchElementException on an empty list before get is reached; lastElement does the
     * same.
     */
    public AsnNE2EMPair firstElement() {
        if (this.isEmpty()) {
            throw new NoSuchElementException();
        }
        return (AsnNE2EMPair) this.get(0);
    }

    public AsnNE2EMPair lastElement() {
        if (this.isEmpty()) {
            throw new NoSuchElementException();
        }
        return (AsnNE2EMPair) this.get(this.size() - 1);
    }

    public AsnNE2EMPair elementAt(int index) {
        return (AsnNE2EMPair) this.get(index);
    }

    public void removeAllElements() {
        this.clear();
    }

    /**
     * Takes the element first and the index second, the reverse of the add(index, element) call it
     * makes.
     */
    public void insertElementAt(AsnNE2EMPair element, int index) {
        this.add(index, element);
    }

    public void setElementAt(AsnNE2EMPair element, int index) {
        this.set(index, element);
    }

    public void removeElementAt(int index) {
        this.remove(index);
    }

    public boolean removeElement(Object element) {
        return this.remove(element);
    }

    /**
     * With a newSize above the current size this only calls ensureCapacity and adds no elements
     * itself; otherwise it removes indices newSize up to the old size, e.g. size 5 and newSize 2
     * removes indices 2, 3 and 4, and equal sizes remove nothing.
     */
    public void setSize(int newSize) {
        int oldSize = this.size();
        if (newSize > oldSize) {
            this.ensureCapacity(newSize);
        } else {
            this.removeRange(newSize, oldSize);
        }

    }

    /**
     * Each call returns a new Enumeration whose iterator is created once, by the instance
     * initializer, when elements() runs, so it starts at the first element.
     */
    public Enumeration<AsnNE2EMPair> elements() {
        return new Enumeration<AsnNE2EMPair>() {
            Iterator<AsnNE2EMPair> itr;

            {
                this.itr = AsnNE2EMPairList.this.iterator();
            }

            public boolean hasMoreElements() {
                return this.itr.hasNext();
            }

            public AsnNE2EMPair nextElement() {
                return this.itr.next();
            }
        };
    }
}
