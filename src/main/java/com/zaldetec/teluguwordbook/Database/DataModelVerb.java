/*
 * Mutable holder for one verb entry with its meaning, part of speech and inflected forms. The full
 * constructor fills everything except sentence and tf, which only their setters change.
 */
package com.zaldetec.teluguwordbook.Database;

public class DataModelVerb {
    private int _id;
    private String word,meaning,pos,sentence;
    private String pastForm,pastParticiple,sEsIes,ingForm;
    private boolean tf;
    public DataModelVerb() {

    }
    /**
     * All four form parameters are Strings in the order pastForm, pastParticiple, sEsIes, ingForm,
     * so swapped arguments still compile; the accessors below list pastParticiple after sEsIes.
     */
    public DataModelVerb(int id, String word, String meaning, String pos, String pastForm, String pastParticiple, String sEsIes, String ingForm) {
        this._id = id;
        this.word = word;
        this.meaning = meaning;
        this.pos = pos;
        this.pastForm = pastForm;
        this.pastParticiple = pastParticiple;
        this.sEsIes = sEsIes;
        this.ingForm = ingForm;
    }


    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    /**
     * Left null by both constructors; only setSentence fills it.
     */
    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getPastForm() {
        return pastForm;
    }

    public void setPastForm(String pastForm) {
        this.pastForm = pastForm;
    }

    /**
     * Accessor names keep the field's casing, so they read getsEsIes and setsEsIes rather than
     * getSEsIes.
     */
    public String getsEsIes() {
        return sEsIes;
    }

    public void setsEsIes(String sEsIes) {
        this.sEsIes = sEsIes;
    }

    public String getPastParticiple() {
        return pastParticiple;
    }

    public void setPastParticiple(String pastParticiple) {
        this.pastParticiple = pastParticiple;
    }

    public String getIngForm() {
        return ingForm;
    }

    public void setIngForm(String ingForm) {
        this.ingForm = ingForm;
    }

    public boolean isTf() {
        return tf;
    }

    public void setTf(boolean tf) {
        this.tf = tf;
    }
}
