/*
 * Ordered list of attribute/result pairs that adds Vector-like accessors on top of its base list.
 * Each accessor forwards to the matching base call, such as add, get, set, remove or clear,
 * sometimes swapping argument order to fit it.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class AsnPowerAttrResultList extends BaseFStructList<AsnPowerAttrResult>
{
	private static final long serialVersionUID = 4372741618468821414L;

	public AsnPowerAttrResultList()
	{
		super();
	}

	public AsnPowerAttrResultList(AsnPowerAttrResultList arg)
	{
		copy(arg);
	}
	
	public AsnPowerAttrResultList(Collection<AsnPowerAttrResult> arg) {
		
	}

	public void addElement(AsnPowerAttrResult element) {
		add(element);
	}

	public AsnPowerAttrResult elementAt(int index) {
		return get(index);
	}

	public Class<AsnPowerAttrResult> elementClass() {
		return AsnPowerAttrResult.class;
	}

	public AsnPowerAttrResult elementObject() {
		return new AsnPowerAttrResult();
	}

	public Enumeration<AsnPowerAttrResult> elements() {
		// Adapts the base iterator to the Enumeration interface; hasMoreElements and nextElement
		// map to hasNext and next.
		return new Enumeration<AsnPowerAttrResult>() {

			Iterator<AsnPowerAttrResult> itr = iterator();

			public boolean hasMoreElements() {
				return itr.hasNext();
			}

			public AsnPowerAttrResult nextElement() {
				return itr.next();
			}

		};
	}

	public AsnPowerAttrResult firstElement() {
		// Checks emptiness first so an empty list raises NoSuchElementException; lastElement uses
		// the same guard, since size()-1 would be -1 there.
		if (isEmpty()) {
			throw new NoSuchElementException();
		}
		return get(0);
	}

	public void insertElementAt(AsnPowerAttrResult element, int index) {
		add(index, element);
	}

	public AsnPowerAttrResult lastElement() {
		if (isEmpty()) {
			throw new NoSuchElementException();
		}
		return get(size()-1);
	}

	public void removeAllElements() {
		clear();
	}

	public boolean removeElement(Object element) {
		return remove(element);
	}

	public void removeElementAt(int index) {
		// The int parameter makes this call pick the index-based remove, whereas removeElement
		// passes an Object and removes by value.
		remove(index);
	}

	public void setElementAt(AsnPowerAttrResult element, int index) {
		set(index, element);
	}
	
	public void setSize(int newSize) {
		// Growing passes newSize to ensureCapacity and adds no elements here; shrinking from 5 to
		// 3 calls removeRange(3, 5), covering indices 3 and 4, and an equal size gives an empty
		// range.
		final int oldSize = size();

        if(newSize > oldSize){
            ensureCapacity(newSize);
        } else{
            removeRange(newSize, oldSize);
        }
	}
}
