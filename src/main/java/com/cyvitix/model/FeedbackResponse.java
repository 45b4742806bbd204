package com.cyvitix.model;

/**
 * The feedback reply: FeedBack only logs that one arrived and reads nothing from it.
 */
public class FeedbackResponse {
}
