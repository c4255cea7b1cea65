/*
 * Wraps another configurator and exposes, in place of its factory, a cglib proxy that implements
 * SessionFactory and SessionFactoryImplementor. Each proxied call goes to an
 * ISessionFactoryMethodInterceptor when one is set, and otherwise straight to the real factory.
 * This lets the transaction manager take over session creation after the factory is built.
 */
package com.huawei.uflight.hibernate.template.transaction;

import com.huawei.uflight.hibernate.ISessionFactoryConfigurator;

import java.lang.reflect.Method;
import java.net.URL;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;

public class TransactionSessionFactoryConfigurator implements ISessionFactoryConfigurator {

	/**
	 * Receives the real factory along with the cglib call data, so it can either invoke the real
	 * method or return something else.
	 */
	interface ISessionFactoryMethodInterceptor {
		Object intercept(SessionFactory realSessionFactory, Object obj, Method method, Object[] args,
						 MethodProxy methodProxy) throws Throwable;
	}

	private ISessionFactoryConfigurator realConfigurator;
	private SessionFactory sf;
	private TransactionSessionFactoryProxy proxy;

	public TransactionSessionFactoryConfigurator(ISessionFactoryConfigurator realConfigurator) {
		this.realConfigurator = realConfigurator;
	}

	@Override
	public void closeSessionFactory() {
		realConfigurator.closeSessionFactory();
		// The proxy's close reaches the real factory through the pass-through branch of the proxy
		// or its interceptor.
		sf.close();
	}

	@Override
	public SessionFactory getSessionFactory() {
		return sf;
	}

	@Override
	public URL getURL() {
		return realConfigurator.getURL();
	}

	@Override
	public void initSessionFactory() {
		realConfigurator.initSessionFactory();
		SessionFactory realFactory = realConfigurator.getSessionFactory();
		if (realFactory == null) {
			// With no real factory, no proxy is made and sf and proxy are left as they were.
			return;
		}
		this.proxy = new TransactionSessionFactoryProxy(realFactory);
		Enhancer e = new Enhancer();
		e.setInterfaces(new Class[] { SessionFactory.class, SessionFactoryImplementor.class });
		e.setCallback(proxy);
		sf = (SessionFactory) e.create();
	}

	/**
	 * Needs initSessionFactory to have built the proxy first, since proxy is only set there.
	 */
	void setSessionFactoryMethodInterceptor(ISessionFactoryMethodInterceptor interceptor) {
		this.proxy.setSessionFactoryMethodInterceptor(interceptor);
	}

	private static class TransactionSessionFactoryProxy implements MethodInterceptor {
		private SessionFactory realSessionFactory;
		private ISessionFactoryMethodInterceptor interceptor;

		public TransactionSessionFactoryProxy(SessionFactory realSessionFactory) {
			this.realSessionFactory = realSessionFactory;
		}

		@Override
		public Object intercept(Object obj, Method method, Object[] args, MethodProxy proxy) throws Throwable {
			// Until an interceptor is installed, the proxy behaves like the real factory.
			if (null == interceptor) {
				return method.invoke(realSessionFactory, args);
			}
			return interceptor.intercept(realSessionFactory, obj, method, args, proxy);
		}

		void setSessionFactoryMethodInterceptor(ISessionFactoryMethodInterceptor interceptor) {
			this.interceptor = interceptor;
		}
	}
}
