/*
 * Mutable holder for one dictionary row. Each constructor fills a different subset of fields for a
 * different kind of row, and every field a constructor skips stays null (tf stays false) until a
 * setter runs. Callers must read only the fields their constructor or setters filled; the sentence
 * adapter, for one, reads the sentence and the meaning.
 */
package com.zaldetec.teluguwordbook.Database;

public class DataModel {
    private int _id;
    private String word,meaning,category,categoryTwo,sentence,
            imgLocation,scientificName,searchTag,haveImage;
    private boolean tf;

    public DataModel() {

    }
    /**
     * Category-row form: word, meaning, sentence and scientificName stay null.
     */
    public DataModel(int id,String categoryOnly,String categoryTwo,String imgLocation,
                     String searchTag,String haveImage){
        this._id=id;
        this.category=categoryOnly;
        this.categoryTwo=categoryTwo;
        this.imgLocation=imgLocation;
        this.searchTag=searchTag;
        this.haveImage=haveImage;

    }
    /**
     * Word form with an image and a scientific name; category, categoryTwo, sentence, searchTag
     * and haveImage stay null.
     */
    public DataModel(int id,String word,String meaning,String imgLocation,String
            scientificName) {
        this._id = id;
        this.word = word;
        this.meaning = meaning;
        this.imgLocation=imgLocation;
        this.scientificName=scientificName;
    }
    public DataModel(int id,String word,String meaning) {
        this._id = id;
        this.word = word;
        this.meaning = meaning;
    }
    /**
     * Sentence form. The String parameters run category, sentence, meaning, unlike the field
     * order, and only the number of arguments tells it apart from the three-argument word form.
     */
    public DataModel(int id,String category,String sentence,String meaning) {
        this._id = id;
        this.category=category;
        this.sentence=sentence;
        this.meaning = meaning;
    }

    /**
     * Fills every field except tf.
     */
    public DataModel(int id,String word,String meaning,String category,String
            categoryTwo,String sentence,String imgLocation,String scientificName,String
                             searchTag,String haveImage) {
        this._id = id;
        this.word = word;
        this.meaning = meaning;
        this.category = category;
        this.categoryTwo=categoryTwo;
        this.sentence = sentence;
        this.imgLocation=imgLocation;
        this.scientificName=scientificName;
        this.searchTag=searchTag;
        this.haveImage=haveImage;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    public String getCategoryTwo() {
        return categoryTwo;
    }

    public void setCategoryTwo(String categoryTwo) {
        this.categoryTwo = categoryTwo;
    }


    public String getImgLocation() {
        return imgLocation;
    }

    public void setImgLocation(String imgLocation) {
        this.imgLocation = imgLocation;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getScientificName() {
        return scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    public String getHaveImage() {
        return haveImage;
    }

    public void setHaveImage(String haveImage) {
        this.haveImage = haveImage;
    }

    /**
     * tf is set only through setTf and starts false; its getter is getTf here but isTf in
     * DataModelVerb.
     */
    public boolean getTf() {
        return tf;
    }

    public void setTf(boolean tf) {
        this.tf = tf;
    }
}
