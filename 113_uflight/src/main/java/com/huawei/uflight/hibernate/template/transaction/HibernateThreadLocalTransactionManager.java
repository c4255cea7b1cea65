/*
 * Runs Hibernate work inside a per-thread transaction by wrapping the session factory, its
 * sessions and their transactions in cglib proxies. The constructor installs an interceptor on the
 * template's configurator. begin() then stores a fresh HibernateTransactionContext in a
 * ThreadLocal. While that context is set, openSession, openStatelessSession and getCurrentSession
 * return one shared proxied session of each kind. Session proxies ignore close and transaction
 * proxies ignore commit and rollback, so the real work ends only when commit or rollback here
 * reaches the context's transaction adaptor. With no context on the thread, factory calls go
 * straight to the real factory.
 */
package com.huawei.uflight.hibernate.template.transaction;

import com.huawei.uflight.hibernate.template.IHibernateTemplate;
import com.huawei.uflight.hibernate.template.impl.HibernateTemplateImpl;
import com.huawei.uflight.transaction.ITransactionContext;
import com.huawei.uflight.transaction.ITransactionManager;
import com.huawei.uflight.transaction.TransactionException;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.SharedSessionContract;
import org.hibernate.StatelessSession;
import org.hibernate.Transaction;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateThreadLocalTransactionManager implements ITransactionManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateThreadLocalTransactionManager.class);

	private IHibernateTemplate template;
	private TransactionSessionFactoryConfigurator configurator;
	/**
	 * Set by begin and read by the factory interceptor and the transaction proxies on the calling
	 * thread, so sessions are shared only within one thread.
	 */
	private ThreadLocal<HibernateTransactionContext> context = new ThreadLocal<HibernateTransactionContext>();

	/**
	 * The configurator must already have built its factory proxy, because setting the interceptor
	 * forwards it to that proxy.
	 */
	public HibernateThreadLocalTransactionManager(IHibernateTemplate template) throws TransactionException {
		this.template = template;
		if (!(template instanceof HibernateTemplateImpl)) {
			throw new TransactionException("template is not a HibernateTemplateImpl");
		}
		HibernateTemplateImpl templateImpl = (HibernateTemplateImpl) template;
		if (!(templateImpl.getConfigurator() instanceof TransactionSessionFactoryConfigurator)) {
			throw new TransactionException(
					"this template is not a Transaction supported template, please check your config.");
		}
		this.configurator = (TransactionSessionFactoryConfigurator) templateImpl.getConfigurator();
		this.configurator.setSessionFactoryMethodInterceptor(new TransactionSessionFactoryMethodInterceptor());
	}

	@Override
	public ITransactionContext begin() throws TransactionException {
		// Replaces any context already on this thread, so sessions held by the old one are no
		// longer handed out.
		HibernateTransactionContext ctx = new HibernateTransactionContext();
		context.set(ctx);
		return ctx;
	}

	@Override
	public void commit(ITransactionContext ctx) throws TransactionException {
		try {
			// Reaches the context's adaptor, which commits and closes the real sessions; any
			// exception is wrapped in TransactionException.
			ctx.getTransaction().commit();
		} catch (Exception ex) {
			throw new TransactionException(ex);
		}
	}

	@Override
	public ITransactionContext getCurrentThreadTransactionCtx() {
		return context.get();
	}

	@Override
	public void rollback(ITransactionContext ctx) throws TransactionException {
		try {
			ctx.getTransaction().rollback();
		} catch (Exception ex) {
			throw new TransactionException(ex);
		}
	}

	private class TransactionSessionFactoryMethodInterceptor
			implements TransactionSessionFactoryConfigurator.ISessionFactoryMethodInterceptor {
		@Override
		public Object intercept(SessionFactory realSessionFactory, Object obj, Method method, Object[] args,
								MethodProxy methodProxy) throws Throwable {
			// No transaction has been begun on this thread, so the factory behaves as if
			// unproxied.
			if (null == context.get()) {
				return method.invoke(realSessionFactory, args);
			}
			HibernateTransactionContext ctx = context.get();
			if ("openSession".equals(method.getName())) {
				// Second and later opens in the same context reuse the proxy, so all template
				// calls share one session and one transaction.
				if (null != ctx.getSession()) {
					return ctx.getSession();
				}
				Session session = (Session) method.invoke(realSessionFactory, args);
				Session proxySession = proxySession(session);
				ctx.setSession(proxySession);
				// The real session is kept so the context can commit and close it, since the proxy
				// ignores close.
				ctx.setRealSession(session);
				return proxySession;
			} else if ("openStatelessSession".equals(method.getName())) {
				if (null != ctx.getStatelessSession()) {
					return ctx.getStatelessSession();
				}
				StatelessSession session = (StatelessSession) method.invoke(realSessionFactory, args);
				StatelessSession proxySession = proxyStatelessSession(session);
				ctx.setStatelessSession(proxySession);
				ctx.setRealStatelessSession(session);
				return proxySession;
			} else if ("getCurrentSession".equals(method.getName())) {
				// getCurrentSession shares the context's session the same way openSession does.
				if (null != ctx.getSession()) {
					return ctx.getSession();
				}
				Session session = (Session) method.invoke(realSessionFactory, args);
				Session proxySession = proxySession(session);
				ctx.setSession(proxySession);
				ctx.setRealSession(session);
				return proxySession;
			} else {
				return method.invoke(realSessionFactory, args);
			}
		}
	}

	/**
	 * Builds an interface-only proxy; calls reach the real object only through the interceptor,
	 * which invokes methods on it reflectively.
	 */
	@SuppressWarnings("unchecked")
	private <T> T proxy(T real, MethodInterceptor interceptor) {
		Enhancer e = new Enhancer();
		e.setInterfaces(interfacesOf(real.getClass()));
		e.setCallback(interceptor);
		return (T) e.create();
	}

	/**
	 * Gathers the interfaces declared by the class and each of its superclasses, with Transaction
	 * first; the LinkedHashSet keeps that order and drops repeats.
	 */
	private static Class<?>[] interfacesOf(Class<?> type) {
		Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
		interfaces.add(Transaction.class);
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			interfaces.addAll(Arrays.asList(c.getInterfaces()));
		}
		return interfaces.toArray(new Class<?>[0]);
	}

	private Session proxySession(Session session) {
		return proxy(session, new SessionProxy(session));
	}

	private StatelessSession proxyStatelessSession(StatelessSession statelessSession) {
		return proxy(statelessSession, new SessionProxy(statelessSession));
	}

	/**
	 * Holds either kind of session as a SharedSessionContractImplementor, so one reflective path
	 * serves both.
	 */
	private class SessionProxy implements MethodInterceptor {
		private SharedSessionContractImplementor realSession;

		private SessionProxy(Session session) {
			this.realSession = (SharedSessionContractImplementor) session;
		}

		private SessionProxy(StatelessSession session) {
			this.realSession = (SharedSessionContractImplementor) session;
		}

		@Override
		public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
			if ("beginTransaction".equals(method.getName())) {
				// obj is the proxy itself, so getTransaction goes through the branch below and
				// begin reaches HibernateTransactionProxy, which starts the real transaction at
				// most once per completed cycle.
				Transaction transaction = ((SharedSessionContract) obj).getTransaction();
				transaction.begin();
				return transaction;
			} else if ("getTransaction".equals(method.getName())) {
				// Every call wraps the real transaction in a new proxy, so callers never hold a
				// handle that can commit or roll back directly.
				return proxyTransaction((Transaction) method.invoke(realSession, args));
			} else if ("close".equals(method.getName())) {
				// the real session is closed by the transaction context
				return null;
			} else {
				// Every other call, including on the stateless session, is made on the real
				// session as a SharedSessionContractImplementor.
				return method.invoke(realSession, args);
			}
		}

		private Transaction proxyTransaction(Transaction realTransaction) {
			return proxy(realTransaction, new HibernateTransactionProxy(realTransaction));
		}
	}

	private class HibernateTransactionProxy implements MethodInterceptor {
		private Transaction realTransaction;

		@Override
		public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
			// isCompleted starts true and goes back to true on the context's commit or rollback.
			// For example, the first begin after begin() sets it to false and starts the real
			// transaction, and a nested begin then finds false and returns null.
			if ("begin".equals(method.getName())) {
				HibernateTransactionContext ctx = context.get();
				if (ctx.isCompleted()) {
					ctx.setCompleted(false);
					return method.invoke(realTransaction, args);
				}
				return null;
			} else if ("commit".equals(method.getName())) {
				// commit and rollback are performed by the transaction context
				return null;
			} else if ("rollback".equals(method.getName())) {
				return null;
			}
			// Every other method reaches the real transaction.
			return method.invoke(realTransaction, args);
		}

		private HibernateTransactionProxy(Transaction realTransaction) {
			this.realTransaction = realTransaction;
		}
	}
}
