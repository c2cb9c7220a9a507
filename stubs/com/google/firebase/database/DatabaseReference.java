// Stand-in for Firebase Realtime Database's DatabaseReference: only a field's type here.
package com.google.firebase.database;

public class DatabaseReference {
}
