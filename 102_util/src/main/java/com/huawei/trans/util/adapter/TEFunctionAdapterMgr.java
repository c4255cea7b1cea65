package com.huawei.trans.util.adapter;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The functional adapter management interface provides two core methods:
 * register and deregister version adapters.
 * A service calls the registerAdapterImpl method to register a version adapter
 * interface and the
 * unregisterAdapterImpl method to deregister a version adapter interface when
 * it's offline.
 * When business functions are realized, the interface provided by version
 * adapter is called
 * to realize the call of different versions of business.
 *
 */
public class TEFunctionAdapterMgr {
	/* log */
	private final Logger logger = LoggerFactory.getLogger(TEFunctionAdapterMgr.class);

	/* version adapter type -> version adapter interface */
	private Map<NEFunctionValue, FunctionAdapterInterface> interfaceMap;

	/**
	 * Created lazily in the synchronized getInstance, so every caller shares one registry.
	 */
	private static TEFunctionAdapterMgr instance;

	/**
	 * The methods listed here are used when the version adapter is initialized
	 */
	private TEFunctionAdapterMgr() {
		/* Initialize the version adapter type -> version adapter interface */
		this.interfaceMap = new Hashtable<NEFunctionValue, FunctionAdapterInterface>();
	}

	/**
	 * Obtain the version adapter manager.
	 *
	 * @return version adapter manager object.
	 */
	public static synchronized TEFunctionAdapterMgr getInstance() {
		if (null == instance) {
			instance = new TEFunctionAdapterMgr();
		}
		return instance;
	}

	/**
	 * This method identifies the interface by returning the interface entity
	 * with the specified name.
	 * The interface must be registered before it is returned.<br>
	 *
	 * @param bundleName
	 *            The name of the identified bundle
	 * @param interfaceName
	 *            The name of the identified FunctionAdapterInterface
	 * @return The interface entity with the specified name; null if not found
	 */
	public FunctionAdapterInterface findFunctionInterface(String bundleName, String interfaceName) {
		// Lookup builds a fresh key, so it matches a registration only if NEFunctionValue compares
		// by bundle and interface name.
		FunctionAdapterInterface adapter = interfaceMap
				.get(new NEFunctionValue(bundleName, interfaceName));
		if (adapter == null) {
			logger.info("Cannot find FunctionAdapterInterface for " + bundleName + ":"
					+ interfaceName);
		}
		// Returns null when nothing is registered; the miss is only logged at info level.
		return adapter;
	}

	/**
	 * This method identifies the interface by returning the interface entity
	 * with the specified name.
	 * The interface must be registered before it is returned.<br>
	 *
	 * @param interfaceName
	 *            The name of the identified FunctionAdapterInterface
	 * @return The interface entity with the specified name; null if not found
	 */
	public FunctionAdapterInterface findFunctionInterface(String interfaceName) {
		// The empty bundle name is the key used by registerAdapterImpl, so this pairs with
		// adapters registered without a bundle.
		return findFunctionInterface("", interfaceName);
	}

	/**
	 * This method registers the version adapter interface.
	 *
	 * @param adapterIF
	 *            The version adapter interface to be registered
	 */
	public synchronized void registerAdapterImpl(FunctionAdapterInterface adapterIF) {
		// Registers under the empty bundle name, so it is found only by the one-argument lookup or
		// by passing "" explicitly.
		registerFunctionInterface("", adapterIF);
	}

	/**
	 * This method deregisters the version adapter interface.
	 *
	 * @param interfaceName
	 *            The name of the version adapter interface to be deregistered
	 */
	public synchronized void unregisterAdapterImpl(String interfaceName) {
		unregisterFunctionInterface("", interfaceName);
	}

	/**
	 * This method registers the overloaded version adapter interface.
	 *
	 * @param bundleName
	 *            The version adapter type to be registered
	 * @param adapterIF
	 *            The version adapter interface to be registered
	 */
	public synchronized void registerFunctionInterface(String bundleName,
			FunctionAdapterInterface adapterIF) {
		logger.info("Register Function for " + bundleName + ":" + adapterIF.getInterfaceName());

		// A second registration with the same bundle and interface name replaces the first without
		// warning.
		interfaceMap.put(new NEFunctionValue(bundleName, adapterIF.getInterfaceName()), adapterIF);
	}

	/**
	 * This method uninstalls the overloaded version adapter interface.
	 *
	 * @param bundleName
	 *            The version adapter type to be uninstalled
	 * @param interfaceName
	 *            The version adapter interface name to be uninstalled
	 */
	public synchronized void unregisterFunctionInterface(String bundleName,
			String interfaceName) {
		logger.info("Unregister Function for " + bundleName + ":" + interfaceName);
		// Removing a pair that was never registered does nothing.
		interfaceMap.remove(new NEFunctionValue(bundleName, interfaceName));
	}

}
