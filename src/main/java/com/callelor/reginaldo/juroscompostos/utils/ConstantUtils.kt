/*
 * String keys shared across the app, plus two integer step values, grouped under a parameters
 * heading and a Firebase heading.
 */
package com.callelor.reginaldo.juroscompostos.utils

//Parameters
const val RESULTS = "results"
const val INTERESTRESULTS = "arrayInterestResult"
const val MONTHLYPERIOD = "monthlyPeriod"
const val MONTHLYVALUE = "monthlyValue"
const val INTERESTMONTHRATE = "interestMonthRate"
const val INITIALVALUE = "initialValue"
const val NAME = "name"
const val EMAIL = "email"
const val ISSIMPLEINTEREST = "isSimpleInterest"
const val BUNDLE = "bundle"
/**
 * These two are the only integer constants here; every other value in this file is a String.
 */
const val INCREMENTPERIODVALUE = 1
const val INCREMENTINTERESTVALUE = 10
const val RECEIVEPERSONALIZEDCONTENT = "receivePersonalizedContent"
const val UID = "uid"

//FireBase
const val FIREBASE = "FireBase"
/**
 * USERCOLLECTION and CALCULATIONCOLLECTION hold strings that differ from their identifiers, so
 * match stored data by value, not by constant name.
 */
const val USERCOLLECTION = "users"
const val COMPOUND_INTEREST_CALCULATION = "compoundInterestCalculation"
const val SIMPLE_INTEREST_CALCULATION = "simpleInterestCalculation"
const val CALCULATIONCOLLECTION = "calculations"
const val MONTH = "month"
const val YEAR = "year"
const val ANONYMOUS = "anonymous"
