/*
 * Compares an old and a new collection using equals-based contains checks, and sorts the elements
 * found in only one of them into two result lists. The constructor stores both inputs, calculate
 * fills the lists and the getters read them, so calculate must run first. Before that, the getters
 * return empty lists.
 */
package com.huawei.core.util.collection;

import com.huawei.core.util.exception.NemgrException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 变更差异统计类，输入新老集合，输出添加和删除的元素集合.
 * @param <Item> 任意类型
 */
public class ChangeItemFinder<Item> {

    private Collection<Item> oldCollection;

    private Collection<Item> newCollection;

    private Collection<Item> addItemCollection = new ArrayList<Item>();

    private Collection<Item> delItemCollection = new ArrayList<Item>();

    /**
     * 变更差异统计类构造函数.
     * @param oldCollection  老集合
     * @param newCollection  新集合
     * @throws NemgrException 任一集合为空时抛出
     */
    public ChangeItemFinder(Collection<Item> oldCollection, Collection<Item> newCollection) throws NemgrException {

        // Rejecting null here lets calculate iterate both collections without further checks.
        if (oldCollection == null || newCollection == null) {

            throw new NemgrException(1090646019);

        }

        this.oldCollection = oldCollection;

        this.newCollection = newCollection;
    }

    /**
     * 差异计算.
     */
    public void calculate() {

        // Fresh lists on each call stop repeated calculations from piling up results, while lists
        // fetched earlier keep their old contents.
        addItemCollection = new ArrayList<Item>();

        delItemCollection = new ArrayList<Item>();

        Iterator<Item> iter = newCollection.iterator();

        Item item = null;

        // 新集合里有但旧集合里没有的元素放入删除项

        while (iter.hasNext()) {

            item = iter.next();

            // Example: old [a, b] and new [b, c] leave [c] in the delete list and [a] in the add
            // list. An element repeated in new is added as many times as it repeats.
            if (!oldCollection.contains(item)) {

                delItemCollection.add(item);
            }
        }

        // 旧集合里有但新集合里没有的元素放入新增项

        iter = oldCollection.iterator();

        while (iter.hasNext()) {

            item = iter.next();

            if (!newCollection.contains(item)) {

                addItemCollection.add(item);
            }
        }
    }

    /**
     * 新增项.
     * @return 新增项
     */
    public Collection<Item> getAddItemCollection() {
        return addItemCollection;
    }

    /**
     * 删除项.
     * @return 删除项
     */
    public Collection<Item> getDelItemCollection() {
        return delItemCollection;
    }
}
