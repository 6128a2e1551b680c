/*
 * Pairs a title with a page number, and optionally a song number. All values are set in the
 * constructors and read through getters.
 */
package com.allelia.stmaryssharjah.model;

public class PdfPage {

    private String title;
    private int page_no;
    private int song_no;

    /**
     * Leaves song_no at its default of 0, so getSong_no returns 0 for pages built with this
     * constructor.
     */
    public PdfPage(String title, int page_no) {
        this.title = title;
        this.page_no = page_no;
    }

    public PdfPage(String title, int page_no, int song_no) {
        this.title = title;
        this.page_no = page_no;
        this.song_no = song_no;
    }

    public int getSong_no() {
        return song_no;
    }

    public String getTitle() {
        return title;
    }

    public int getPage_no() {
        return page_no;
    }

}
