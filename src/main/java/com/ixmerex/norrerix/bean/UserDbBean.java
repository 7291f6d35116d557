package com.ixmerex.norrerix.bean;

/**
 * Local user row (greenDAO entity); only the key is kept.
 */
public class UserDbBean {
    private Long id;

    public UserDbBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
