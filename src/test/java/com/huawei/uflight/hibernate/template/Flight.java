/*
 * Plain entity with a nullable Integer id and seats and a String name; the package-private
 * constructor builds a row in one call, and the public no-arg constructor with setters serves the
 * Hibernate mapping.
 */
package com.huawei.uflight.hibernate.template;

/**
 * Test entity of the template tests, mapped in Flight.hbm.xml.
 */
public class Flight {
    private Integer id;

    private String name;

    private Integer seats;

    public Flight() {
    }

    Flight(Integer id, String name, Integer seats) {
        this.id = id;
        this.name = name;
        this.seats = seats;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }
}
