package com.huawei.uflight.hibernate.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Hibernate template on the database .ci/run starts (MariaDB, database relevent, user netmgr on
 * 127.0.0.1:3306): each operation runs in its own transaction, which commits on success and rolls back
 * on failure.
 */
class HibernateTemplateTest {
    /**
     * This is also the tail of the count query, so the lookup and the count select the same rows.
     */
    private static final String BY_ID = "from Flight where id = :id";

    private static IHibernateTemplate template;

    @BeforeAll
    static void start() {
        // The configuration file is resolved next to this class on the test classpath; one
        // template serves every test.
        template = HibernateTemplateFactory.getInstance()
            .getHibernateTemplate(HibernateTemplateTest.class.getResource("hibernate.cfg.xml"), "relevent");
    }

    @AfterAll
    static void stop() {
        // Runs once, after the last test.
        template.release();
    }

    private static Map<String, Object> id(int id) {
        return Collections.singletonMap("id", id);
    }

    @Test
    void entitySavedQueriedUpdatedAndDeleted() throws Exception {
        // Each test works on its own id (1, 2 or 3), so the tests pass in any order.
        template.insert(new Flight(1, "CA981", 300));
        Flight saved = template.queryByHql(BY_ID, id(1));
        assertEquals("CA981", saved.getName());

        // a property left null is not written: the stored seats stay
        template.update(new Flight(1, "CA982", null));
        Flight updated = template.queryByHql(BY_ID, id(1));
        assertEquals("CA982", updated.getName());
        assertEquals(300, updated.getSeats());

        template.delete(updated);
        // The count comes back as a Long, hence 0L rather than 0.
        assertEquals(0L, template.getCount("select count(*) " + BY_ID, id(1)));
    }

    @Test
    void failedBatchRollsBackItsWholeTransaction() throws Exception {
        // the second row repeats the first one's key: the insert fails and the first row goes too
        assertThrows(HibernateTemplateException.class,
            () -> template.batchInsert(Arrays.asList(new Flight(2, "MU583", 250), new Flight(2, "MU584", 250))));
        // queryByHql gives null when no row matches.
        assertNull(template.queryByHql(BY_ID, id(2)));
    }

    @Test
    void failedHqlComesBackAsTemplateException() throws Exception {
        template.insert(new Flight(3, "CZ327", 180));
        // the name column holds 32 characters: the database refuses the update
        assertThrows(HibernateTemplateException.class, () -> template.updateByHql(
            "update Flight set name = :name where id = 3", Collections.singletonMap("name", "x".repeat(33))));
    }
}
