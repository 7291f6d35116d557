package com.ixmerex.norrerix.bean;

/**
 * One of my invites (rest_sharp_List): the same fields as MyInviteBean.
 */
public class SharedBean extends MyInviteBean {
}
