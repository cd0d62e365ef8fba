package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Body with a single ticket value, set after construction through setTicket.
 */
public class MonerisRequest {

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    @c_2("ticket")
    private String ticket;
}
