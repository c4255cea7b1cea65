/*
 * Abstract base for managed objects that adds a vrID, a serial number and a per-instance registry
 * of related MOs grouped by runtime class. The registry is created on first add and guarded by a
 * read-write lock: adds and removals take the write lock, and getters hand back copied lists. A
 * static class-wide table maps keys built from main class, related class and operation types to
 * error options, with a four-part key falling back to a three-part one.
 */
package com.huawei.vmf.adapter.fservice.model;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.springframework.util.CollectionUtils;

public abstract class VmfMO extends MO implements Cloneable {
	private static final long serialVersionUID = -4300667367388207425L;

	public static final String MO_VRID = "vrID";
	public static final String SERIAL_NUM = "serialNum";
	/**
	 * Related MOs keyed by the runtime class they were added under; null until the first non-empty
	 * add.
	 */
	private Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMos;

	private Integer vrID = 0;
	private String serialNum;
	/**
	 * Guards the contents of keyRefMos; it is reentrant, so a holder of the write lock may take it
	 * again.
	 */
	private final ReadWriteLock keyRefLock = new ReentrantReadWriteLock();

	/**
	 * 按主MO类、关联MO类和操作类型登记错误处理选项
	 */
	public static void addKeyRefMoConfigErrorOption(Class<? extends VmfMO> keyRefMoClazz, final EOperationType operType,
			EErrorOption errorOption, Class<? extends VmfMO> mainMoCLazz) {
		// The table is created by whichever registration comes first. Keys look like
		// a.Main_a.Ref_X when operType prints as X, and a later put with the same key replaces the
		// option.
		if (null == keyRefMoConfigErrorOption) {
			keyRefMoConfigErrorOption = new HashMap<>();
		}
		keyRefMoConfigErrorOption.put(
				mainMoCLazz.getName() + "_" + keyRefMoClazz.getName() + "_" + operType,
				errorOption);
	}

	/**
	 * 按主MO类、关联MO类、操作类型和关联MO操作类型登记错误处理选项；
	 * 未指定关联MO操作类型时按不含该类型的键登记
	 */
	public static void addKeyRefMoConfigErrorOption(Class<? extends VmfMO> keyRefMoClazz, final EOperationType operType,
			EErrorOption errorOption, Class<? extends VmfMO> mainMoCLazz, final EOperationType keyRefMoOperType) {
		// With no related-MO operation type the three-part key is used, so a lookup without that
		// type can find it.
		if (keyRefMoOperType == null) {
			addKeyRefMoConfigErrorOption(keyRefMoClazz, operType, errorOption, mainMoCLazz);
			return;
		}

		if (null == keyRefMoConfigErrorOption) {
			keyRefMoConfigErrorOption = new HashMap<>();
		}
		keyRefMoConfigErrorOption.put(mainMoCLazz.getName() + "_" + keyRefMoClazz.getName() + "_" + operType + "_"
				+ keyRefMoOperType, errorOption);
	}

	public <T extends VmfMO> void addKeyRefMo(T keyRefMo) {
		if (null == keyRefMo) {
			return;
		}

		// addKeyRefMos takes this same write lock again, which succeeds because the lock is
		// reentrant.
		final Lock wl = keyRefLock.writeLock();
		try {
			wl.lock();
			addKeyRefMos(CommonUtil.<T>genList(keyRefMo));
		} finally {
			wl.unlock();
		}
	}

	public <T extends VmfMO> void addKeyRefMos(Collection<T> keyRefMos) {
		if (CollectionUtils.isEmpty(keyRefMos)) {
			return;
		}

		if (null == this.keyRefMos) {
			// 采用LinkedHashMap保持插入顺序
			this.keyRefMos = new LinkedHashMap<>();
		}
		final Lock wl = keyRefLock.writeLock();
		try {
			wl.lock();
			// Every element is filed under the runtime class of the first one, so a mixed
			// collection lands in a single list.
			Class<? extends VmfMO> moClazz = keyRefMos.iterator().next().getClass();
			List<T> tmpKeyRefMos = (List<T>) this.keyRefMos.get(moClazz);
			if (null == tmpKeyRefMos) {
				tmpKeyRefMos = new ArrayList<>();
				this.keyRefMos.put(moClazz, tmpKeyRefMos);
			}
			// Appends rather than replaces, so adding the same MO twice leaves it listed twice.
			tmpKeyRefMos.addAll(keyRefMos);
		} finally {
			wl.unlock();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object clone() {
		try {
			VmfMO copy = (VmfMO) super.clone();
			if (null != keyRefMos) {
				// super.clone copies the map reference; swapping in the copy from getKeyRefMos
				// gives the clone its own map and lists, though the MO elements themselves stay
				// shared.
				copy.keyRefMos = getKeyRefMos();
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			return new Object();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The superclass check runs first, so vrID is compared only when MO's own equality already
		// holds.
		if (!super.equals(obj)) {
			return false;
		}
		if (!(obj instanceof VmfMO)) {
			return false;
		}
		VmfMO other = (VmfMO) obj;
		// Two null vrIDs count as equal; a null against a non-null one does not.
		if (null == this.getVrID()) {
			return other.getVrID() == null;
		}

		return this.getVrID().equals(other.getVrID());
	}

	/**
	 * 先按含关联MO操作类型的键查找，找不到时再按不含该类型的键查找
	 * 
	 * @return EErrorOption
	 */
	public EErrorOption getConfigErrorOption(Class<? extends VmfMO> keyRefMoClazz, EOperationType operType,
			Class<? extends VmfMO> mainMoClazz, EOperationType keyRefMoOperType) {
		if (null == keyRefMoConfigErrorOption) {
			return null;
		}
		// The four-part key mainClass_refClass_operType_refOperType is tried first and the
		// three-part key is the fallback, e.g. a.Main_a.Ref_X_Y, then a.Main_a.Ref_X.
		if (keyRefMoOperType != null) {
			EErrorOption option = keyRefMoConfigErrorOption
					.get(mainMoClazz.getName() + "_" + keyRefMoClazz.getName() + "_" + operType + "_" + keyRefMoOperType);
			if (option == null) {
				option = keyRefMoConfigErrorOption
						.get(mainMoClazz.getName() + "_" + keyRefMoClazz.getName() + "_" + operType);
			}
			return option;
		}

		// The map is only created by a registration call; a lookup before any registration
		// returns null above.
		return keyRefMoConfigErrorOption.get(mainMoClazz.getName() + "_" + keyRefMoClazz.getName() + "_" + operType);
	}

	public abstract FeatureName getFeatureName();

	/**
	 * 返回关联MO的副本
	 * 
	 * @return Map<Class<? extends VmfMO>,List<? extends VmfMO>
	 */
	public Map<Class<? extends VmfMO>, List<? extends VmfMO>> getKeyRefMos() {
		if (null == keyRefMos) {
			return Collections.emptyMap();
		}

		final Lock rl = keyRefLock.readLock();
		try {
			rl.lock();
			// LinkedHashMap keeps the insertion order of classes, and each list is copied, so
			// changes made by the caller do not reach the registry.
			Map<Class<? extends VmfMO>, List<? extends VmfMO>> tmpKeyRefMos = new LinkedHashMap<>();
			for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : keyRefMos.entrySet()) {
				tmpKeyRefMos.put(entry.getKey(), new ArrayList<>(entry.getValue()));
			}
			return tmpKeyRefMos;
		} finally {
			rl.unlock();
		}
	}

	public <T extends VmfMO> List<T> getKeyRefMos(Class<T> keyRefMoType) {
		if (null == keyRefMos) {
			return Collections.emptyList();
		}

		final Lock rl = keyRefLock.readLock();
		try {
			rl.lock();
			// Lookup is by exact class, since adds key on getClass(); asking for a superclass of
			// the stored type finds nothing.
			List<T> tmpKeyRefMos = (List<T>) keyRefMos.get(keyRefMoType);
			return null == tmpKeyRefMos ? Collections.emptyList() : new ArrayList<>(tmpKeyRefMos);
		} finally {
			rl.unlock();
		}
	}

	public List<VmfMO> getKeyRefVmfMos(Class<? extends VmfMO> keyRefMoType) {
		if (null == keyRefMos) {
			return Collections.emptyList();
		}

		final Lock rl = keyRefLock.readLock();
		try {
			rl.lock();
			List<? extends VmfMO> tmpKeyRefMos = keyRefMos.get(keyRefMoType);
			return null == tmpKeyRefMos ? Collections.<VmfMO>emptyList() : new ArrayList<VmfMO>(tmpKeyRefMos);
		} finally {
			rl.unlock();
		}
	}

	/**
	 * 删除指定类型的关联MO
	 * 
	 * @param keyRefMoType
	 */
	public void removeKeyRefMos(Class<? extends VmfMO> keyRefMoType) {
		if (null == keyRefMos) {
			return;
		}

		final Lock wl = keyRefLock.writeLock();
		try {
			wl.lock();
			// Only the entry whose key equals the given class is dropped; lists filed under its
			// subclasses stay.
			Iterator<Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>>> it = keyRefMos.entrySet().iterator();
			Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entryMo;
			while (it.hasNext()) {
				entryMo = it.next();
				if (entryMo.getKey().equals(keyRefMoType)) {
					it.remove();
				}
			}
		} finally {
			wl.unlock();
		}
	}

	public final Integer getRealVrID() {
		return vrID;
	}

	public final Integer getVrID() {
		return vrID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Example: a super hash of 7 and vrID 2 give 31*7+2 = 219; a null vrID contributes 0.
		result = prime * result + ((vrID == null) ? 0 : vrID.hashCode());
		return result;
	}

	public final void setVrID(Integer vrID) {
		this.vrID = vrID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Prints the class simple name, the superclass's devID and vrID only, e.g. Foo [devID=5,
		// vrID=0].
		StringBuilder builder = new StringBuilder();
		builder.append(this.getClass().getSimpleName());
		builder.append(" [devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(vrID);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * 关联MO错误处理选项，key:
	 * mainMoClazz_keyRefMoClazz_operType[_keyRefMoOperType]
	 */
	private static Map<String, EErrorOption> keyRefMoConfigErrorOption;

	/**
	 * BOOLEAN枚举类型
	 */
	public static final class BOOLEAN_ENUM {
		public static final Integer FALSE = 0;

		public static final Integer TRUE = 1;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}
}
