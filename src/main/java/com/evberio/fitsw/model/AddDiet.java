package com.evberio.fitsw.model;

/**
 * Server reply to adding a food to a nutrition event. No member of the reply is read.
 */
public class AddDiet {
}
