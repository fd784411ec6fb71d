/*
 * Maps the three account kinds to lowercase string values and back; fromValue throws
 * IllegalArgumentException for any other string.
 */
package com.evberio.fitsw.model.revamped

enum class AccountType(val value: String){
    Client("client"),
    Gym("gym"),
    Trainer("trainer");

    companion object{
        fun fromValue(value: String): AccountType {
            return when (value) {
                "trainer" -> Trainer
                "gym" -> Gym
                "client" -> Client
                else -> throw IllegalArgumentException()
            }
        }
    }
}
