package net.belmevel.sdk.entity;

import java.util.List;

/**
 * A guided question: answerType 2 opens link, 3 answers with text, 4 has child questions.
 */
public class QuestionAnswer {
    public long id;
    public String question;
    public String answer;
    public String link;
    public int answerType;
    public int position;
    public boolean hasChild;
    public List<QuestionAnswer> childs;
}
